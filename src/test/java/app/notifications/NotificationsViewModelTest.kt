/*
 * Checks that NotificationsViewModel lists the notifications stored through the DAO soonest first,
 * marks delivered ones and shows the time of the last notifications job update. Both state flows
 * are collected for the whole test so they stay active, and each check polls the main looper until
 * the states catch up with the DAO writes. The collectors run in the graph's scope, and the graph
 * is closed after the test.
 */
package app.notifications

import app.TestGraph
import app.awaitLooper
import app.forecast.PreferenceStore
import app.notifications2.NotificationEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notifications.NotificationsDao
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {

    private val graph = TestGraph()
    private val scope = graph.scope
    private val dateTimeProvider = graph.dateTimeProvider
    private val preferences = graph.preferences

    @After
    fun close() = graph.close()

    @Test
    fun screenListsScheduledAndDeliveredNotificationsSoonestFirst() = runBlocking {
        val dao = graph.notifications
        val viewModel = NotificationsViewModel(dao, preferences, dateTimeProvider)
        // Unconfined starts each collection at once in this thread, so both flows are active
        // before the first write.
        scope.launch(Dispatchers.Unconfined) { viewModel.notifications.collect {} }
        scope.launch(Dispatchers.Unconfined) { viewModel.lastUpdate.collect {} }
        val morning = DateTime(2024, 5, 6, 9, 0)
        // n2 is saved first but is three hours later, so the expected order n1, n2 comes from the
        // time, not from insertion.
        dao.save(notification("n2", morning.plusHours(3)))
        dao.save(notification("n1", morning))
        dao.markDelivered("n1")
        // Marking an unknown id adds nothing; the list still holds only n1 and n2 in the checks
        // below.
        dao.markDelivered("unknown")
        preferences.saveNotificationsJobUpdate(morning.millis)

        // Waits for both the delivered flags and lastUpdate, since they arrive on separate flows.
        viewModel.await { viewModel.notifications.value.map { viewModel.isDelivered(it) } == listOf(true, false) && viewModel.lastUpdate.value != null }
        assertEquals(listOf("n1", "n2"), viewModel.notifications.value.map { it.id })
        assertEquals(listOf(true, false), viewModel.notifications.value.map { viewModel.isDelivered(it) })
        // The last update shows as the view model's own format of the saved millis.
        assertEquals(viewModel.format(morning.millis), viewModel.lastUpdate.value)

        dao.delete("n2")
        // Deleting through the DAO shrinks the list with no call on the view model.
        viewModel.await { viewModel.notifications.value.size == 1 }
    }

    /**
     * Every notification shares the task, texts and SCHEDULED state; only the id and the time
     * differ.
     */
    private fun notification(id: String, at: DateTime) = NotificationEntity(
        id, "time", "t1", "Swim", "9:00 – 9:45", "2024-05-06", 0, LocalTime(9, 0), at.millis, NotificationsDao.SCHEDULED,
    )

    /** The states are collected on the main looper, which runs only when idled. */
    private fun NotificationsViewModel.await(condition: () -> Boolean) =
        awaitLooper(2000, { "notifications ${notifications.value}, last update ${lastUpdate.value}" }, condition)
}
