package notifications

import app.notifications2.NotificationEntity
import app.subscription.ChatService
import app.subscription.SubscriptionManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * What target is depends on kind. Kind 13: the scheduled task notifications, target being the
 * notifications DAO. Kinds 16 and 17: the answer to a customer-info request of the billing client,
 * handed to a waiting coroutine (16: ChatService for a pro customer, else the info or the error) or
 * to the SubscriptionManager (17).
 */
class NotificationsDao(val target: Any?, val kind: Int) : ReceiveCustomerInfoCallback {

    private val dao: NotificationsDaoImpl
        get() = target as NotificationsDaoImpl

    /** Every stored notification, scheduled or delivered, soonest first; again on each change. */
    fun observeNotifications(): Flow<List<NotificationEntity>> = dao.observeAll()

    suspend fun getNotifications(): List<NotificationEntity> = dao.getAll()

    suspend fun save(notification: NotificationEntity) = dao.upsert(notification)

    suspend fun delete(id: String) = dao.deleteById(id)

    /** Records that the notification went off; an unknown id changes nothing. */
    suspend fun markDelivered(id: String) {
        val notification = dao.getAll().firstOrNull { it.id == id } ?: return
        dao.upsert(notification.copy(status = DELIVERED))
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        if (kind == 16) {
            (target as Continuation<Any?>).resume(if (customerInfo.entitlements.active.isNotEmpty()) ChatService else customerInfo)
        } else {
            (target as SubscriptionManager).updateFromCustomerInfo(customerInfo)
        }
    }

    /** A failed request leaves the subscription manager without customer info. */
    override fun onError(error: PurchasesError) {
        if (kind == 16) {
            (target as Continuation<Any?>).resume(error)
        } else {
            (target as SubscriptionManager).updateFromCustomerInfo(null)
        }
    }

    companion object {
        const val SCHEDULED = "scheduled"
        const val DELIVERED = "delivered"
    }
}
