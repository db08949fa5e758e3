/*
 * Returns true only when the session email and trace id both equal the editor view model's
 * defaults and the sync flag is off.
 */
package account.presentation

import app.forecast.EditorViewModel

class SessionCheckLambda {
    suspend operator fun invoke(
        sessionEmail: String?,
        sessionTraceId: String?,
        syncFlag: Boolean,
    ) = sessionEmail == EditorViewModel.DEFAULT_FIRST && sessionTraceId == EditorViewModel.DEFAULT_SECOND && !syncFlag
}
