/*
 * Composable that shows one of four screens chosen by kind, wiring each screen's callbacks to
 * NavigationAction instances on the same view model with fixed action numbers. Kind 0 shows
 * InfoScreen, 1 ChoiceScreen, 2 CalendarScreen, and any other value DisplayScreen.
 */
package app.injection

import N2.H_2
import androidx.compose.runtime.Composable
import app.screens.calendar.CalendarScreen
import app.screens.choice.ChoiceScreen
import app.screens.display.DisplayScreen
import app.screens.info.InfoScreen

@Composable
fun ComposableRouteBuilder(
    viewModel: H_2,
    kind: Int
) {
    when (kind) {
        0 -> { InfoScreen(null, NavigationAction(viewModel, 0)) }
        1 -> {
            ChoiceScreen(
                null,
                NavigationAction(viewModel, 2),
                NavigationAction(viewModel, 3)
            )
        }
        2 -> { CalendarScreen(null, NavigationAction(viewModel, 5)) }
        else -> {
            DisplayScreen(
                null,
                NavigationAction(viewModel, 6)
            )
        }
    }
}
