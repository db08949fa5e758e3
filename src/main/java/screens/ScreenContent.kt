/*
 * Renders a troubleshooting destination of the settings graph as a Function4 lambda: invoke picks
 * a composable body by kind, then runs it at once. Only kind 2 has a screen; any other kind throws
 * before anything is composed.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.notifications.NotificationsViewModel
import app.notifications.ScheduledNotificationsScreen

/**
 * The content of a troubleshooting route of the settings graph, chosen by kind: 2 is
 * "scheduled_notifications", the notification troubleshooting screen.
 */
class ScreenContent(val navController: NavHostController, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * p1, p2 and p4 go unused; only p3, cast to Composer, drives the call, with 0 as the changed
     * flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = when (kind) {
            2 -> {
                { ScheduledNotificationsScreen(hiltViewModel<NotificationsViewModel>(), { navController.popBackStack() }) }
            }
            else -> throw IllegalArgumentException("No troubleshooting screen of kind $kind")
        }
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
