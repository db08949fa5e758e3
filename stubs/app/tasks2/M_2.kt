// Shim: app.tasks2.M_2 is androidx.compose.animation.core.MutableTransitionState (R8 filed it under an app package;
// o = the state holding targetState).
package app.tasks2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State

typealias M_2 = MutableTransitionState<*>

/** targetState$delegate: the state holding targetState */
val MutableTransitionState<*>.o: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = targetState
    }
