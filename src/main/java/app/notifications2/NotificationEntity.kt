/*
 * Holds one stored notification; readAll sorts these rows by triggerAtMillis and deleteById
 * matches them on id.
 */
package app.notifications2

import org.joda.time.LocalTime

data class NotificationEntity(
    val id: String,
    val type: String,
    val taskId: String,
    val name: String,
    val content: String,
    val day: String,
    val offset: Int,
    val time: LocalTime?,
    val triggerAtMillis: Long,
    val status: String
)
