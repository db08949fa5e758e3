// Shim: factories.RetainedComponentFactory is the ViewModelProvider.Factory of Hilt's ActivityRetainedComponentManager
// (kind 1): it makes the retained view model that holds the activity's SavedStateHandleHolder.
package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import components.RetainedComponentViewModel
import core.RetryPolicy
import dagger.hilt.android.internal.managers.ActivityComponentManager

class RetainedComponentFactory(private val context: ComponentActivity, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        RetainedComponentViewModel(RetryPolicy(ActivityComponentManager(context).savedStateHandleHolder)) as T
}
