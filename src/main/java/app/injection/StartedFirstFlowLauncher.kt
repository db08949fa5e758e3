/*
 * Collects the view model's profileState into a kind-0 ActivityStateCollector, so each value it
 * receives triggers both timeline widget updates. repeatOnLifecycle runs this only while the
 * activity is at least STARTED and starts collection again each time the activity comes back to
 * that state.
 */
package app.injection

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvanex.MainActivity

class StartedFirstFlowLauncher(private val activity: MainActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val lifecycle = activity.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state) {
            val viewModel by activity.viewModelDelegate
            viewModel.profileState.collect(
                ActivityStateCollector(
                    activity,
                    kind = 0
                )
            )
        }
    }
}
