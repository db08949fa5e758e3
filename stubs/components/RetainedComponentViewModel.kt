// Shim: components.RetainedComponentViewModel is Hilt's ActivityRetainedComponentViewModel (its SavedStateHandleHolder).
package components

import androidx.lifecycle.ViewModel
import core.RetryPolicy

class RetainedComponentViewModel(@JvmField val savedStateHandleHolder: RetryPolicy) : ViewModel()
