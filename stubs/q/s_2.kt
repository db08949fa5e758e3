// Shim: q.s_2 is androidx.compose.animation.core.Transition.Segment (b = targetState, e = initialState).
package q

import androidx.compose.animation.core.Transition

typealias s_2 = Transition.Segment<*>

/** targetState */
fun Transition.Segment<*>.b(): Any? = targetState

/** initialState */
fun Transition.Segment<*>.e(): Any? = initialState
