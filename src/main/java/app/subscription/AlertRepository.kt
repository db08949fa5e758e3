/*
 * Maps task alerts to and from their remote settings form for sync, and reports whether the
 * subscription check passes. Local offsets are kept non-negative through abs, and remote ones
 * non-positive. Times move between a local time and float hours. toLocalAlert, isSame and
 * toRemoteAlerts must agree on these conversions. A conflict always keeps the local alert, and
 * delete does nothing.
 */
package app.subscription

import app.model.AlertType
import app.model.TaskAlert
import app.sync.SyncContext
import app.sync.SyncSource
import app.sync.settings.AlertSettings
import app.tasks.floatToLocalTime
import app.tasks.toFloatHours
import io.sentry.hints.i
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.math.abs

class AlertRepository(private val defaultDispatcher: CoroutineDispatcher) :
    SyncSource<TaskAlert, AlertSettings> {

    constructor(idGenerator: i, defaultDispatcher: CoroutineDispatcher) : this(defaultDispatcher)


    /**
     * Builds a new local alert under parentId; a remote offset of -15 becomes 15 here.
     */
    fun toLocalAlert(remote: AlertSettings, parentId: String): TaskAlert {
        return TaskAlert(
            id = i.m(),
            taskId = parentId,
            type = AlertType.from(remote.type),
            offset = remote.offset?.let { abs(it) },
            time = remote.time?.let { floatToLocalTime(it) }
        )

    }

    /**
     * Runs the customer info fetch on the default dispatcher and returns true only when the result
     * is a ChatService.
     */
    suspend fun sync(): Boolean = withContext(defaultDispatcher) {
        val result = fetchCustomerInfo()
        (result is ChatService)
    }

    /** Whether pro reminders are unlocked: the name the reminder options use for sync(). */
    suspend fun isUnlocked(): Boolean = sync()

    override fun resolveConflict(
        local: TaskAlert,
        remote: AlertSettings,
        context: SyncContext
    ): Any? = local

    override fun isSame(local: TaskAlert, remote: AlertSettings): Boolean {
        // Offsets compare by magnitude on the remote side, so a local 15 matches a remote -15 or
        // 15, and a missing offset matches only a missing one.
        return local.type.value == remote.type &&
                local.offset == remote.offset?.let { abs(it) } &&
                local.time?.toFloatHours() == remote.time
    }

    override fun delete(local: TaskAlert, context: SyncContext): Any? = Unit

    override fun createLocal(parentId: String, remote: AlertSettings): TaskAlert =
        toLocalAlert(remote, parentId)

    companion object {
        fun toRemoteAlerts(alerts: List<TaskAlert>): List<AlertSettings> = alerts.map { alert ->
            AlertSettings(
                type = alert.type.value,
                // remote offsets are stored as non-positive values
                offset = alert.offset?.let {
                    // A local 15 becomes -15, while 0 and negative values pass through unchanged.
                    if (it > 0) -it else it
                },
                time = alert.time?.toFloatHours()
            )
        }
    }
}
