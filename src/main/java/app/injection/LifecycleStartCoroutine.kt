package app.injection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import com.obvanex.MainActivity
import d0.l0_2
import d0.m

// Collects the main view model's state into the given holder while the activity is started.
internal suspend fun collectOnStart(
    activity: MainActivity,
    stateHolder: l0_2,
) {
    // The block starts each time the activity reaches STARTED and is cancelled when it drops below
    // that state; this call suspends until the lifecycle is destroyed.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // This is read again on every restart of the block.
        val viewModel = activity.viewModelDelegate.value
        val collector = FlowCollector<DeleteTask> { value -> stateHolder.value = value }
        viewModel.settingsState.collect(collector)
    }
}
