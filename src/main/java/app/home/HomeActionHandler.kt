/*
 * Acts on the launch action stored in the view model's homeAction. Each of the four known values
 * triggers one navigation step and then returns. A null or unrecognised action falls through to
 * collecting the preference store. "OpenSettings" posts an account navigation event carrying the
 * saved token before it changes the navigation state. "OpenTimeline" hands off to
 * resolvePlacement, which chooses between the timeline and the premium screen.
 */
package app.home

import account.AccountNavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import preferences.PreferenceCollector
import app.forecast.PreferenceStore

class HomeActionHandler(val viewModel: PlannerViewModel, val preferences: PreferenceStore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val action = viewModel.homeAction
        if (action != null) {
            when (action) {
                "OpenInbox" -> {
                    viewModel._navigationState.emit(ShowAsInbox)
                    return
                }
                "OpenSettings" -> {
                    viewModel.accountNavigationEventHolder.events.post(AccountNavigationEvent(viewModel.token))
                    viewModel._navigationState.update { OpenSettingsEvent }
                    return
                }
                "OpenTimeline" -> {
                    viewModel.resolvePlacement()
                    return
                }
                "OpenEditor" -> {
                    viewModel._navigationState.emit(OpenEditorEvent)
                    return
                }
            }
        }
        // This is reached only when no known action matched, and it suspends for as long as the
        // store's data keeps emitting.
        preferences.store.data().collect(PreferenceCollector(HomePreferenceHandler(), preferences, 9))
    }
}
