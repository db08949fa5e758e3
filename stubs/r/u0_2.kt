// Shim: r.u0_2 is androidx.compose.animation.core.Transition.TransitionAnimationState, seen as the State it implements
// (v = the state that holds its value).
package r

import androidx.compose.runtime.State

typealias u0_2 = State<*>

/** value$delegate: the state holding the animated value */
val State<*>.v: State<*> get() = this
