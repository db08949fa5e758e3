/*
 * Runs a fixed sequence for the activity. It calls a0 with an H_2 built from the activity and then
 * u on the application's dataSyncJob. Then it passes the activity and a c_2 wrapping an
 * ActionLambda over the content to f_2.a.
 */
package app.injection

import D.ActionLambda
import kotlinx.coroutines.CoroutineScope
import Ua.a0
import Ua.u
import X.H_2
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import d.f_2
import d0.l0_2
import l0.c_2
import d0.a
import d0.u

class SymbolsSetupContinuation(
    private val activity: MainActivity,
    private val content: l0_2,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Throws if the application is not a StructuredApplication or if dataSyncJob is still
        // null.
        val symbolsCollection = (activity.application as StructuredApplication).dataSyncJob!!
        symbolsCollection.a0(H_2(activity, 5))
        symbolsCollection.u()
        f_2.a(
            activity,
            c_2(-2048459681, ActionLambda(15, activity, content), true)
        )
    }
}
