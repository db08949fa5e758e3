/*
 * Groups the small functions the settings screens pass around, choosing one by kind. Kinds 0 and 1
 * build paired transitions from the order of two SettingsDestination values, and 2 and 3 negate an
 * Int. Kind 6 hands "settings_graph" to a builder, kinds 19–24 set fields on an argument builder,
 * and the remaining kinds return shared constants or wrap single calls. Any kind outside 0–28
 * reads a TabItem id. Each kind casts p1 to the type it needs, so a wrong argument throws
 * ClassCastException.
 */
package app.settings

import app.tasks.TabItem
import q.L_2
import q.Q_2
import q.T_2
import app.tasks2.e_2
import Y0.a
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.j
import q.a
import q.b
import q.e

class NavigationLambda(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as q.s_2
            val initial = scope.e() as SettingsDestination
            // Example: an initial position of 3 and a target of 1 compare positive and take the
            // first branch, and equal positions take the else branch.
            val target = scope.b() as SettingsDestination
            // Slide direction follows the order of the two destinations.
            if (initial.position.compareTo(target.position) > 0) {
                // Here the first part gets the kind-2 negation and the second gets V6.b0_2(1), and
                // the else branch swaps them, with kind 3 on the second part.
                androidx.compose.animation.a.c(
                    L_2.o(e_2.r(0.75f, 200.0f, null, 4), NavigationLambda(2)),
                    L_2.r(e_2.r(0.75f, 200.0f, null, 4), V6.b0_2(1))
                )
            } else {
                androidx.compose.animation.a.c(
                    L_2.o(e_2.r(0.75f, 200.0f, null, 4), V6.b0_2(1)),
                    L_2.r(e_2.r(0.75f, 200.0f, null, 4), NavigationLambda(3))
                )
            }
        }
        // Same comparison as kind 0, with Y0.z_2(28) and Y0.z_2(29) taking the place of the kind-2
        // and kind-3 negations.
        1 -> {
            val scope = p1 as q.s_2
            val initial = scope.e() as SettingsDestination
            val target = scope.b() as SettingsDestination
            if (initial.position.compareTo(target.position) > 0) {
                androidx.compose.animation.a.c(
                    L_2.o(e_2.r(0.75f, 200.0f, null, 4), Y0.z_2(28)),
                    L_2.r(e_2.r(0.75f, 200.0f, null, 4), V6.b0_2(1))
                )
            } else {
                androidx.compose.animation.a.c(
                    L_2.o(e_2.r(0.75f, 200.0f, null, 4), V6.b0_2(1)),
                    L_2.r(e_2.r(0.75f, 200.0f, null, 4), Y0.z_2(29))
                )
            }
        }
        // Negates the Int it receives, so 120 gives -120, and kind 3 computes the same result.
        2 -> -(p1 as Int)
        3 -> -(p1 as Int)
        4 -> {
            val list = p1 as List<*>
            // Needs a list of at least two items whose first item is an X.J0_2, and a shorter list
            // throws IndexOutOfBoundsException.
            val role = list[0] as X.J0_2
            val content = list[1]
            X.A0_2(role, content)
        }
        5 -> {
            (p1 as N2.X_2).a = true
            Unit
        }
        6 -> {
            val builder = p1 as N2.L_2
            // The kind-5 lambda only sets a to true on the N2.X_2 it receives.
            builder.b("settings_graph", NavigationLambda(5))
            builder.b = true
            Unit
        }
        // These kinds ignore p1 and return the same shared value on every call.
        7, 9, 11, 13, 25, 27 -> Q_2.a
        8, 10, 12, 14, 26, 28 -> T_2.b
        15 -> q.d(p1 as q.n_2, 0, e_2.s(300, 0, null, 6))
        16 -> q.c(p1 as q.n_2, 0, e_2.s(300, 0, null, 6))
        17 -> q.d(p1 as q.n_2, 1, e_2.s(300, 0, null, 6))
        18 -> q.c(p1 as q.n_2, 1, e_2.s(300, 0, null, 6))
        // Kinds 19–22 share one body, and kind 24 differs only in setting a to false and passing
        // an empty string instead of null.
        19, 20, 21, 22 -> {
            val builder = p1 as N2.h_2
            val type = N2.T_2.j
            val argument = builder.a
            argument.c = type
            argument.a = true
            builder.a(null)
            Unit
        }
        23 -> a0.k_2(p1 as a0.l_2)
        24 -> {
            val builder = p1 as N2.h_2
            val type = N2.T_2.j
            val argument = builder.a
            argument.c = type
            argument.a = false
            builder.a("")
            Unit
        }
        else -> (p1 as TabItem).id
    }
}
