/*
 * Collects tasks for a tasks function call and serializes them to JSON. Inbox tasks are read
 * first, then tasks whose day falls inside the requested date range; both go into one list, so
 * inbox items come before range items in the payload. The range tasks come from a raw
 * parameterized query over the session DAO, and only the first emission of the query's flow is
 * used. The range is reported only if it produced tasks, and the inbox flag only if the inbox had
 * tasks. Both the success and failure paths read the permission option from preferences.
 */
package api.response

import app.time.DateTimeProvider
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.SessionDao
import app.flow.TaskRepository
import app.forecast.PreferenceStore
import io.sentry.android.core.internal.gestures.g_2
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class AiTaskEncoder(
    private val json: Json,
    private val database: TaskRepository,
    private val dispatcher: AppDispatcher,
    private val taskMapper: TaskMapper,
    private val dateParser: DateTimeProvider,
    private val preferences: PreferenceStore,
    private val logger: io.sentry.android.core.internal.gestures.g_2
) {

    suspend fun encodeTasks(call: FunctionCall): AiFunctionResponse? {
        if (call !is TasksCall) return null

        val state = call.state
        val list = mutableListOf<TaskItem>()
        var inInbox = false
        // Only reported back when the range actually produced tasks
        var responseRange: DateRange? = null
        // Null unless both bounds are present and parse, so a missing or unparsable start or end
        // skips the range query entirely.
        val range: DateInterval? = run {
            state.startDate?.let { dateParser.parseToLocalDate(it) }
                ?.let { start ->
                    state.endDate?.let { dateParser.parseToLocalDate(it) }
                        ?.let { end -> DateInterval(start, end) }
                }
        }

        // A null flag counts as false.
        if(state.includesInbox ?: false) {
            // Sorting by the completion flag puts incomplete tasks (false) before completed ones,
            // so they survive the 100-item cap.
            val inbox = database.observeInboxTasks().first().sortedBy { it.isCompleted() }.take(100)
            if (inbox.isNotEmpty()) {
                list.addAll(inbox.map { taskMapper.mapToTaskItem(it, null) })
                inInbox = true
            }
        }

        range?.let { dateRange ->
            // One day key per day from the start of the range up to its end
            val dates = generateSequence(dateRange.start) { day ->
                if (day.isBefore(dateRange.end)) day.plusDays(1) else null
            }
                .map { it.toString("yyyy-MM-dd") }
                .toList()
            val sessionDao = database.dao as SessionDao
            // One placeholder per day key, plus a final one for the row limit; inbox, deleted and
            // hidden rows are excluded.
            val query = "SELECT * FROM tasks WHERE day IN (${dates.joinToString(",") { "?" }}) AND isInInbox = 0 AND isDeleted = 0 AND isHidden = 0 LIMIT ?"
            // Binding is 1-based, so with three days the dates go to indices 1 to 3 and the limit
            // of 100 goes to index 4.
            val statement = RoomSQLiteQuery.acquire(query, dates.size + 1).apply {
                dates.forEachIndexed { index, date ->
                    bindString(index + 1, date)
                }
                bindLong(dates.size + 1, 100)
            }

            // These tables are watched for invalidation, but first() takes only the current
            // result.
            val tables = arrayOf("subtasks", "alert", "events", "tasks")
            val db = sessionDao.db
            val tasks = database.mapTasks(
                CoroutinesRoom.createFlow(db, true, tables, Callable { sessionDao.readTasks(statement) })
            ).first()

            val tasksByDate = withContext(dispatcher.default) {
                // associateWith keeps the day order, so the output is grouped by ascending day,
                // and days without tasks are dropped.
                dates.associateWith { day -> tasks.filter { task -> task.date == day } }.filter { task -> task.value.isNotEmpty() }
            }
            if (tasksByDate.isNotEmpty()) {
                for ((date, tasks) in tasksByDate) {
                    list.addAll(tasks.map { taskMapper.mapToTaskItem(it, date) })
                }
                // Set only when at least one day in the range had tasks.
                responseRange = dateRange
            }

        }


        return try {
            val taskJson = json.encodeToString(ListSerializer(TaskItem.serializer()), list)
            // The count covers inbox and range items together.
            AiFunctionResponse(taskJson, responseRange, inInbox, list.size, preferences.observePermissionOption().first())
        } catch (e: Exception) {
            g_2.b("Test", "Error encoding tasks to JSON: $e")
            // Any encoding failure discards everything gathered and reports an empty payload, no
            // range, no inbox and a count of zero.
            AiFunctionResponse("", null, false, 0, preferences.observePermissionOption().first())
        }
    }

}
