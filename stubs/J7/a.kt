// Shim: J7.a is Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint (the view model map of a view model component).
package J7

typealias a = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
