// Stand-in: androidx.compose.ui.input.pointer.PointerInputEventHandler (Compose ui 1.8) is not in the served ui 1.7.7; the pointer-input block as an interface, run by Modifier.pointerInput (see H0/G_2.kt).
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
