package api.response

import app.forecast.Permission
import app.time.DateTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.LocalDate

/**
 * A function the planner asks the app to run before it answers; only "tasks" is known. Wire
 * form: {"name": "tasks", "arguments": {"start_date": .., "end_date": .., "includes_inbox": ..}}.
 */
@Serializable(with = FunctionCallSerializer::class)
sealed class FunctionCall {
    abstract val name: String
}

/** Asks for the user's tasks of a range of days and, if includesInbox, of the inbox. */
data class TasksCall(val state: TasksQuery) : FunctionCall() {
    override val name: String get() = "tasks"
}

data class UnknownCall(override val name: String) : FunctionCall()

@Serializable
data class TasksQuery(
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("includes_inbox") val includesInbox: Boolean? = null,
)

@Serializable
private class FunctionCallWire(val name: String, val arguments: TasksQuery? = null)

object FunctionCallSerializer : KSerializer<FunctionCall> {
    override val descriptor: SerialDescriptor = FunctionCallWire.serializer().descriptor

    override fun deserialize(decoder: Decoder): FunctionCall {
        val wire = decoder.decodeSerializableValue(FunctionCallWire.serializer())
        return if (wire.name == "tasks") TasksCall(wire.arguments ?: TasksQuery()) else UnknownCall(wire.name)
    }

    override fun serialize(encoder: Encoder, value: FunctionCall) = encoder.encodeSerializableValue(
        FunctionCallWire.serializer(),
        FunctionCallWire(value.name, (value as? TasksCall)?.state),
    )
}

data class DateInterval(val start: LocalDate, val end: LocalDate)

typealias DateRange = DateInterval

/** Whether the user's tasks may be shared with the planner: ask each time, always or never. */
typealias FeatureOption = Permission

typealias TaskMapper = app.events.ChatGptTaskMapper

/** A task as the planner reads it, on [day] (null: on its own date). */
fun TaskMapper.mapToTaskItem(task: app.model.Task, day: String?): TaskItem = toResultTask(task, day)

/** The dispatcher the tasks are grouped on. */
class AppDispatcher(val default: CoroutineDispatcher)

/** A "yyyy-MM-dd" day, or null when the text is not one. */
fun DateTimeProvider.parseToLocalDate(text: String): LocalDate? =
    try {
        parseLocalDate(text)
    } catch (e: IllegalArgumentException) {
        null
    }
