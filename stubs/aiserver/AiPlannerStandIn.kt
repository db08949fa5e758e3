// Stand-in for the AI planner backend: the two functions the app calls under the Supabase URL,
// functions/v1/gpt-planner-v5 (a prompt in, the answer streamed back line by line) and
// functions/v1/ai-feedback (feedback in, recorded). It answers on 127.0.0.1 in the protocol the
// app's parsers read (api.response: one JSON object a line, a message {"content","type"}, an
// error {"error"}, a function call {"name","arguments"} or a task, then "[DONE]"). Every answer is
// built from the request: proposals come from the prompt's text and from the tasks the app sends
// back for a "tasks" function call; nothing is canned and no model is involved.
package aiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.ISODateTimeFormat

object AiPlannerStandIn {
    /** Every request body the two functions received, in order. */
    val plannerRequests = CopyOnWriteArrayList<JsonObject>()
    val feedback = CopyOnWriteArrayList<JsonObject>()

    /** Serves the two functions on 127.0.0.1:[port] (0 picks a free port). */
    fun start(port: Int = 54321): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        register(server)
        server.start()
        return server
    }

    /** Adds the two functions to a server that may serve other Supabase paths too. */
    fun register(server: HttpServer) {
        server.createContext("/functions/v1/gpt-planner-v5") { exchange -> handle(exchange) { planner(it) } }
        server.createContext("/functions/v1/ai-feedback") { exchange -> handle(exchange) { feedback(it) } }
    }

    private fun handle(exchange: HttpExchange, answer: (JsonObject) -> Pair<Int, String>) {
        val (status, body) = try {
            if (exchange.requestMethod != "POST") 405 to error("method", "Only POST is served")
            else if (exchange.requestHeaders.getFirst("apikey").isNullOrBlank()) 401 to error("apikey", "No apikey header")
            else answer(Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject)
        } catch (e: Exception) {
            400 to error("bad_request", e.toString())
        }
        val bytes = body.encodeToByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(code: String, message: String) =
        buildJsonObject { putJsonObject("error") { put("code", code); put("message", message) } }.toString()

    private fun feedback(body: JsonObject): Pair<Int, String> {
        if (body["app"]?.jsonPrimitive?.contentOrNull.isNullOrBlank()) return 400 to error("app", "Feedback needs the app version")
        feedback += body
        println("ai-feedback: $body")
        return 200 to buildJsonObject { put("id", feedback.size); put("received", true) }.toString()
    }

    private fun planner(body: JsonObject): Pair<Int, String> {
        plannerRequests += body
        val query = body.text("query").orEmpty().trim()
        val today = parseDay(body.text("current_date").orEmpty())
        val lines = mutableListOf<String>()
        fun message(type: String, text: String) = lines.add(buildJsonObject { put("content", text); put("type", type) }.toString())
        if (query.isEmpty()) return 200 to (error("empty_prompt", "The prompt is empty.") + "\n[DONE]\n")
        message("reasoning", "Reading the prompt \"$query\" for ${today}.")
        body.text("image")?.let { image ->
            val type = image.substringAfter("data:", "").substringBefore(";", "image")
            message("info", "I got your image ($type, ${image.length} characters); I cannot read text from images.")
        }
        val words = query.lowercase()
        val aboutStoredTasks = listOf("tasks", "schedule", "move", "reschedule", "briefing", "recap", "delete", "remove", "cancel", "unfinished", "uncompleted")
            .any { it in words }
        val tasksJson = body["function_response"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
        val enabled = body["enable_function"]?.jsonPrimitive?.booleanOrNull == true
        if (aboutStoredTasks && tasksJson == null && body["function_call"].let { it == null || it is JsonNull }) {
            if (enabled) {
                // Ask the app for the tasks of yesterday and today, and the inbox.
                lines += buildJsonObject {
                    put("name", "tasks")
                    putJsonObject("arguments") {
                        put("start_date", today.minusDays(1).toString())
                        put("end_date", today.toString())
                        put("includes_inbox", true)
                    }
                }.toString()
                return 200 to (lines + "[DONE]").joinToString("\n", postfix = "\n")
            }
            message("info", "Sharing your tasks is turned off, so I can only add new tasks.")
        }
        val stored = tasksJson?.let { Json.parseToJsonElement(it).jsonArray.map { task -> task.jsonObject } }
        if (stored != null) lines += changesOf(words, stored, today, ::message)
        val created = if (!aboutStoredTasks) newTasks(query, today) else emptyList()
        if (created.isNotEmpty()) message("info", "I planned ${created.size} new task(s) from your prompt.")
        lines += created.map { it.toString() }
        if (stored == null && created.isEmpty()) message("info", "I found nothing to plan in \"$query\".")
        return 200 to (lines + "[DONE]").joinToString("\n", postfix = "\n")
    }

    /** Changes to the tasks the app sent: move by minutes, move unfinished ones to today, delete by title, or a briefing. */
    private fun changesOf(words: String, tasks: List<JsonObject>, today: LocalDate, message: (String, String) -> Unit): List<String> {
        val minutes = Regex("(\\d+)\\s*(min|minute|minutes|h|hour|hours)\\b").find(words)?.let {
            it.groupValues[1].toInt() * if (it.groupValues[2].startsWith("h")) 60 else 1
        }
        val open = tasks.filter { it.bool("isCompleted") != true && it.bool("isDeleted") != true }
        return when {
            "delete" in words || "remove" in words || "cancel" in words -> {
                val named = open.filter { task -> task.text("title").orEmpty().lowercase().split(" ").any { it.length > 2 && it in words } }
                message("info", if (named.isEmpty()) "No task matches the prompt." else "I would delete ${named.size} task(s).")
                named.map { change(it) { put("isDeleted", true) } }
            }
            ("move" in words || "reschedule" in words) && minutes != null -> {
                val later = if ("earlier" in words || "forward" in words) -minutes else minutes
                val timed = open.filter { it.text("start") != null && it.text("day") == today.toString() }
                message("info", "I moved ${timed.size} task(s) by $later minutes.")
                timed.map { task ->
                    change(task) {
                        put("taskType", "timed")
                        put("start", shift(task.text("start")!!, later))
                        put("end", shift(task.text("end") ?: task.text("start")!!, later))
                    }
                }
            }
            "unfinished" in words || "uncompleted" in words || "reschedule" in words -> {
                val late = open.filter { it.text("day")?.let { day -> parseDay(day).isBefore(today) } == true }
                message("info", "I moved ${late.size} unfinished task(s) to today.")
                late.map { task ->
                    change(task) {
                        put("day", today.toString())
                        task.text("start")?.let { put("start", today.toString() + it.substring(10)) }
                        task.text("end")?.let { put("end", today.toString() + it.substring(10)) }
                    }
                }
            }
            else -> {
                val done = tasks.count { it.bool("isCompleted") == true }
                val titles = open.joinToString(", ") { it.text("title").orEmpty() }
                message("info", "You have ${tasks.size} task(s), $done done. Still open: ${titles.ifEmpty { "nothing" }}.")
                emptyList()
            }
        }
    }

    /** The task as the app sent it with [edit] applied; a recurring day's change is for that day only. */
    private fun change(task: JsonObject, edit: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): String = buildJsonObject {
        put("id", task.text("id"))
        put("title", task.text("title"))
        if (task.text("id")?.contains("+") == true) put("updateAction", "only_this")
        edit()
    }.toString()

    /**
     * New tasks from the prompt: its sentences and "then"/"and"/comma parts, each a task. A part
     * with a time ("at 9", "9:30", "8 AM") starts then; the others follow the previous one;
     * "for 45 min" or "for 2 hours" sets the duration (30 minutes otherwise). Without any time
     * the tasks go to the inbox; "every day" or "daily" makes them repeat.
     */
    private fun newTasks(query: String, today: LocalDate): List<JsonObject> {
        val parts = query.split(Regex("[.;\\n]|,|\\bthen\\b|\\band\\b", RegexOption.IGNORE_CASE))
            .map { it.trim() }.filter { it.length > 2 }
        val timeOf = Regex("(?:at\\s+)?\\b(\\d{1,2})(?::(\\d{2}))?\\s*(am|pm|a\\.m\\.|p\\.m\\.)?", RegexOption.IGNORE_CASE)
        val daily = Regex("every day|daily", RegexOption.IGNORE_CASE).containsMatchIn(query)
        var cursor: LocalDateTime? = null
        return parts.mapNotNull { part ->
            val durationOf = Regex("for\\s+(\\d+)\\s*(min|minutes|h|hours?)", RegexOption.IGNORE_CASE)
            val duration = durationOf.find(part)
                ?.let { it.groupValues[1].toInt() * if (it.groupValues[2].startsWith("h")) 60 else 1 } ?: 30
            val time = timeOf.findAll(part).firstOrNull { it.groupValues[3].isNotEmpty() || it.groupValues[2].isNotEmpty() || part.contains("at " + it.groupValues[1]) }
            if (time != null) {
                var hour = time.groupValues[1].toInt() % 24
                if (time.groupValues[3].lowercase().startsWith("p") && hour < 12) hour += 12
                cursor = today.toLocalDateTime(org.joda.time.LocalTime(hour, time.groupValues[2].ifEmpty { "0" }.toInt()))
            }
            val title = part.replace(durationOf, "").replace(timeOf, "").replace(Regex("\\b(at|i'll|i will|i want to|i have to|i need to|then|plan|my)\\b", RegexOption.IGNORE_CASE), " ")
                .replace(Regex("\\s+"), " ").trim().replaceFirstChar { it.uppercase() }
            if (title.length < 3) return@mapNotNull null
            val start = cursor
            buildJsonObject {
                put("title", title)
                if (start == null) {
                    put("taskType", "inbox")
                    put("duration", duration)
                } else {
                    val format = ISODateTimeFormat.dateHourMinuteSecond()
                    put("taskType", "timed")
                    put("day", start.toLocalDate().toString())
                    put("start", format.print(start))
                    put("end", format.print(start.plusMinutes(duration)))
                    put("timeZone", "floating")
                    cursor = start.plusMinutes(duration)
                }
                if (daily) {
                    putJsonObject("recurrenceRule") {
                        put("recurringType", "day")
                        put("interval", 1)
                        put("start", (start?.toLocalDate() ?: today).toString())
                    }
                }
            }
        }
    }

    private fun shift(dateTime: String, minutes: Int): String {
        val format = ISODateTimeFormat.dateHourMinuteSecond()
        return format.print(LocalDateTime.parse(dateTime.take(19)).plusMinutes(minutes))
    }

    /** The first "yyyy-MM-dd" in the text (the app sends "Mon, 2024-05-06 14:30"). */
    private fun parseDay(text: String): LocalDate =
        Regex("\\d{4}-\\d{2}-\\d{2}").find(text)?.let { LocalDate.parse(it.value) } ?: LocalDate.now()

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
}

/** Runs the stand-in alone on 127.0.0.1:54321 (or the port given). */
fun main(args: Array<String>) {
    val server = AiPlannerStandIn.start(args.firstOrNull()?.toInt() ?: 54321)
    println("AI planner stand-in on http://127.0.0.1:${server.address.port}/functions/v1/")
}
