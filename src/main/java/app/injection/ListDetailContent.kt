/*
 * Composable content that picks one of two screens using a case index fixed at construction, and
 * casts the two captured values to the types that case expects. Index 0 shows the planner screen
 * with the back stack entry's saved state handle and three remembered navigation callbacks. Any
 * other index builds a drawing lambda from legal-screen string resources and passes it to a layout
 * call.
 */
package app.injection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.navigation.NavigationCallback
import app.planner.PlannerScreen
import app.state.ScreenState
import app.ui.compose3.DrawingLambda
import com.obvanex.R
import m1.a
import m1.g
import m1.m

class ListDetailContent(private val caseIndex: Int, private val firstCapture: Any, private val secondCapture: Any) {
    @Composable
    operator fun invoke(scope: Any, navBackStackEntry: Any) {
        when (caseIndex) {
            0 -> {
                val detailArguments = (navBackStackEntry as NavBackStackEntry).savedStateHandle
                val navigator = secondCapture as N2.H_2
                // Each callback is remembered with the navigator as its key, so recomposition
                // reuses it until the navigator changes; the numbers 4, 5 and 6 tell the three
                // callbacks apart.
                val onBackClick = remember(navigator) { NavigationCallback(navigator, 4) }
                val onDateSelected = remember(navigator) { NavigationCallback(navigator, 5) }
                val onAssignmentClick = remember(navigator) { NavigationCallback(navigator, 6) }
                PlannerScreen(null, firstCapture as ScreenState, detailArguments, onBackClick, onDateSelected, onAssignmentClick)
            }
            else -> {
                // These casts throw ClassCastException when a captured value is not of the type
                // this case expects.
                val scope = scope as X.K0_2
                val navigator = firstCapture as X.T_2
                val window = (V.H2_2.c.current as m1.f_2).m
                val scope2 = rememberCoroutineScope()
                val string = stringResource(R.string.legal_screen_purposes_description)
                val leadingItem = navigator.e()
                // Each URL is formatted only when its item exists, so a null item leaves the
                // matching string null; the same rule applies to the terms-of-use string below.
                val string2 = if (leadingItem != null) stringResource(R.string.legal_screen_privacy_policy_url_format, leadingItem.a()) else null
                val trailingItem = navigator.i()
                val string3 = if (trailingItem != null) stringResource(R.string.legal_screen_terms_of_use_url_format, trailingItem.a()) else null
                val drawingLambda =
                    remember(string, string2, trailingItem, string3, scope2, navigator) {
                        DrawingLambda(
                            string,
                            string2,
                            trailingItem,
                            string3,
                            scope2,
                            navigator,
                            1,
                        )
                    }
                V.s4_2.n(
                    scope.g(navigator, window, secondCapture as x.n_2, drawingLambda),
                    null, null, null, secondCapture as x.n_2,
                )
            }
        }
    }
}
