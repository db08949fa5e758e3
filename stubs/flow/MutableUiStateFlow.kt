// Shim: flow.MutableUiStateFlow is kotlinx.coroutines.flow.MutableStateFlow.
package flow

typealias MutableUiStateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>
