/*
 * Names the planner's task type and defines the enums its tasks use on the wire. The task-type and
 * update-action enums carry fixed serial names, and their values are written as lowercase names
 * such as timed, all-day and only_this.
 */
package api.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A task as the planner sends and receives it. */
typealias TaskItem = ChatGptResultTask

internal val TaskSerializer: KSerializer<ChatGptResultTask> = ChatGptResultTask.serializer()

@Serializable
@SerialName("io.unorderly.structured.ai_planner.data.ChatGptResultTask.TaskType")
enum class TaskType {
    @SerialName("timed") TIMED,
    @SerialName("all-day") ALL_DAY,
    @SerialName("inbox") INBOX,
}

/** Which occurrences of a recurring task an update is for. */
@Serializable
@SerialName("io.unorderly.structured.ai_planner.data.ChatGptResultTask.UpdateAction")
enum class UpdateAction {
    /**
     * An update applies to just this occurrence, to this one and the ones after it, or to every
     * occurrence.
     */
    @SerialName("only_this") ONLY_THIS,
    @SerialName("all_future") ALL_FUTURE,
    @SerialName("all") ALL,
}

@Serializable
enum class RecurrenceType { day, week, month, none }

@Serializable
enum class RecurrenceDay { mon, tue, wed, thu, fri, sat, sun }

typealias RecurringType = app.model.RecurringType
typealias WeekDay = app.model.WeekDay
