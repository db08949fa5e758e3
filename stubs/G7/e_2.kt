// Shim: G7.e_2 is Hilt's ViewModelComponent.
package G7

typealias e_2 = dagger.hilt.android.components.ViewModelComponent
