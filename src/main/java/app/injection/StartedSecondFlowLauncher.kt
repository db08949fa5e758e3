/*
 * Collects the view model's flagsState into a kind-1 ActivityStateCollector, so each value it
 * receives triggers an InboxWidget update. Through repeatOnLifecycle, collection runs only while
 * the activity is STARTED or later and begins again each time the activity returns there.
 */
package app.injection

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obvanex.MainActivity

class StartedSecondFlowLauncher(private val activity: MainActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val lifecycle = activity.lifecycle
        val state = Lifecycle.State.STARTED
        lifecycle.repeatOnLifecycle(state) {
            val viewModel by activity.viewModelDelegate
            viewModel.flagsState.collect(
                ActivityStateCollector(
                    activity,
                    kind = 1
                )
            )
        }
    }
}
