/*
 * Holds one task as decoded from a serialized response, with every field optional and defaulting
 * to null so absent keys still decode; the getters below only re-expose existing fields under the
 * names the proposal mapping reads, storing nothing extra.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class ChatGptResultTask(
    val id: String? = null,
    val isEditable: Boolean? = null,
    val isDeleted: Boolean? = null,
    val title: String? = null,
    val isCompleted: Boolean? = null,
    val notes: String? = null,
    val subtasks: List<String>? = null,
    val source: String? = null,
    val taskType: TaskType? = null,
    val start: String? = null,
    val end: String? = null,
    val timeZone: String? = null,
    val day: String? = null,
    val duration: Int? = null,
    val energyPoints: Int? = null,
    val recurrenceRule: RecurrenceRule? = null,
    val updateAction: UpdateAction? = null
) {
    // The names the proposal mapping (MultiRoleAdapter) reads.
    val identifier: String? get() = id
    val date: String? get() = day
    val type: TaskType? get() = taskType
    val recurrence: RecurrenceRule? get() = recurrenceRule
    val tags: List<String>? get() = subtasks
    val mood: Int? get() = energyPoints
    val completed: Boolean? get() = isCompleted
    /**
     * True only for the exact, case-sensitive string "calendar", so a null or any other source
     * gives false and, unlike the other getters, this one is never null.
     */
    val fromCalendar: Boolean get() = source == "calendar"
}
