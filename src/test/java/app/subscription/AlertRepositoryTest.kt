/*
 * Checks AlertRepository on a free plan: with the Purchases SDK configured and nothing bought,
 * isUnlocked is expected to be false. Two alerts then go through toRemoteAlerts and back through
 * createLocal, one call per remote alert, and should come back unchanged apart from their ids.
 */
package app.subscription

import app.model.AlertType
import app.model.TaskAlert
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlertRepositoryTest {

    @Test
    fun freePlanKeepsProRemindersLockedAndRemindersRoundTripThroughTheCloudForm() = runBlocking {
        Purchases.configure(PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "key").build())
        val repository = AlertRepository(Dispatchers.IO)
        assertFalse(repository.isUnlocked())

        val alerts = listOf(
            TaskAlert("a", "t", AlertType.Offset, 15, null),
            TaskAlert("b", "t", AlertType.Time, null, LocalTime(7, 30)),
        )
        val remote = AlertRepository.toRemoteAlerts(alerts)
        // The cloud keeps offsets before the start as negative minutes, and times as hours.
        assertEquals(listOf(-15, null), remote.map { it.offset })
        // 7:30 becomes 7 + 30/60 = 7.5 hours; the offset alert has no time and the time alert has
        // no offset, hence the nulls.
        assertEquals(listOf(null, 7.5f), remote.map { it.time })
        val local = remote.map { repository.createLocal("t", it) }
        // Ids are blanked on both sides, so the round trip is judged on every field except the id
        // createLocal gives each alert.
        assertEquals(alerts.map { it.copy(id = "") }, local.map { it.copy(id = "") })
    }
}
