/*
 * Renders ScheduledNotificationsScreen in a bare ComponentActivity and reads its Compose semantics
 * texts to check the permission rows and the notification list. A scheduled notification is stored
 * first and exact alarms are allowed, so the screen starts with that permission granted and
 * notifications not. Tapping the denied row must start the app notification settings; after
 * POST_NOTIFICATIONS is granted the content is set again and the row turns to ✓. texts, nodes and
 * click all read the activity's decor view, so they see whatever content was set last.
 */
package app.notifications

import app.clickNearest
import app.text
import app.semanticsNodes
import android.Manifest
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.TestGraph
import app.awaitLooper
import app.freshComposeDispatcher
import app.notifications2.NotificationEntity
import com.obvanex.R
import kotlinx.coroutines.runBlocking
import notifications.NotificationsDao
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class ScheduledNotificationsScreenTest {

    private val graph = TestGraph()
    /**
     * freshComposeDispatcher is called between building and setting up the activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).also { freshComposeDispatcher() }.setup().get()

    @After
    fun close() = graph.close()

    @Test
    fun troubleshootingShowsThePermissionsOpensTheirSettingsAndListsTheNotifications() {
        runBlocking {
            graph.notifications.save(
                NotificationEntity(
                    "n1", "time", "t1", "Swim", "9:00 – 9:45", "2024-05-06", 0, LocalTime(9, 0),
                    DateTime(2024, 5, 6, 9, 0).millis, NotificationsDao.SCHEDULED,
                )
            )
        }
        // Set before the screen is composed, so the exact-alarm row reads ✓.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val viewModel = NotificationsViewModel(graph.notifications, graph.preferences, graph.dateTimeProvider)
        activity.setContent { ScheduledNotificationsScreen(viewModel) {} }
        val notificationsRow = activity.getString(R.string.notifications_allowed)
        // Each permission row is its label, a space and ✓ or ✗; notifications start ungranted.
        await { "Swim" in texts() && "$notificationsRow ✗" in texts() }
        assertEquals(true, activity.getString(R.string.exact_alarms_allowed) + " ✓" in texts())

        click("$notificationsRow ✗")
        // nextStartedActivity takes the intent the tap started.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The content is set again after the grant, so the test does not depend on the screen
        // noticing the change by itself.
        activity.setContent { ScheduledNotificationsScreen(viewModel) {} }
        await { "$notificationsRow ✓" in texts() }
    }

    /**
     * On timeout awaitLooper is given texts to describe what the screen showed.
     */
    private fun await(condition: () -> Boolean) = awaitLooper(2000, ::texts, condition)

    private fun nodes() = semanticsNodes(activity.window.decorView)

    private fun texts() = nodes().mapNotNull { it.text() }

    /**
     * Taps the first node whose text matches exactly; first throws if none does.
     */
    private fun click(text: String) = clickNearest(nodes().first { it.text() == text })
}
