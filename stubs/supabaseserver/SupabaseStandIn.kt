// Stand-in for the sign-in server and a working replacement of the REST tables the app syncs and
// deletes, on 127.0.0.1 under the Supabase URL (the string resource the client reads points here).
// Sign-in: POST auth/v1/otp makes a one-time code for the e-mail and logs it (stdout and [codes]) so
// the user of this machine can read it; POST auth/v1/verify checks it and opens a session; the
// session's user is read with GET auth/v1/user, refreshed with POST auth/v1/token and closed with
// POST auth/v1/logout. REST: rest/v1/<table> stores JSON rows in memory per table, filters them
// (col=eq./neq./gt./gte./lt./lte./is./in.), upserts (resolution=merge-duplicates, by "id"),
// updates and deletes them; every row belongs to the signed-in user (user_id). rest/v1/rpc/delete_user
// deletes the caller's rows and account. The AI planner stand-in answers on the same server.
package supabaseserver

import aiserver.AiPlannerStandIn
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object SupabaseStandIn {
    class User(val id: String, val email: String, val createdAt: String)

    /** The last code issued for each e-mail, as logged. */
    val codes = ConcurrentHashMap<String, String>()
    val users = ConcurrentHashMap<String, User>()
    /**
     * Access tokens are random UUIDs that stay valid until logout or account deletion, because
     * nothing here checks expires_in. Supabase issues signed JWTs, which lapse when they expire.
     */
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** The rows of each table, by row id. */
    val tables = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()
    private val random = SecureRandom()

    /** Serves sign-in, REST and the AI functions on 127.0.0.1:[port]. */
    fun start(port: Int = 54321): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/auth/v1/") { handle(it, ::auth) }
        server.createContext("/rest/v1/") { handle(it, ::rest) }
        AiPlannerStandIn.register(server)
        server.start()
        return server
    }

    /**
     * Tables live only in memory and any name gets an empty table on first use, whereas PostgREST
     * answers 404 for a table that does not exist.
     */
    fun table(name: String): MutableMap<String, JsonObject> = tables.getOrPut(name) { ConcurrentHashMap() }

    private class Answer(val status: Int, val body: JsonElement?)

    private fun handle(exchange: HttpExchange, route: (HttpExchange, String, JsonElement?) -> Answer) {
        val answer = try {
            val text = exchange.requestBody.readBytes().decodeToString()
            if (exchange.requestHeaders.getFirst("apikey").isNullOrBlank()) error(401, "no_api_key", "No API key found in request")
            else route(exchange, exchange.requestURI.path, if (text.isBlank()) null else Json.parseToJsonElement(text))
        } catch (e: Exception) {
            error(400, "bad_request", e.toString())
        }
        val bytes = answer.body?.toString()?.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, bytes?.size?.toLong() ?: -1L)
        exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    private fun error(status: Int, code: String, message: String) = Answer(
        status,
        buildJsonObject { put("code", status); put("error_code", code); put("msg", message); put("error", code); put("error_description", message); put("message", message) },
    )

    private fun query(exchange: HttpExchange): List<Pair<String, String>> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.map {
            val key = URLDecoder.decode(it.substringBefore("="), "UTF-8")
            key to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }

    private fun caller(exchange: HttpExchange): User? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: return null
        return accessTokens[token]?.let { users[it] }
    }

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("aud", "authenticated")
        put("role", "authenticated")
        put("email", user.email)
        put("created_at", user.createdAt)
        put("email_confirmed_at", user.createdAt)
        put("app_metadata", buildJsonObject { put("provider", "email") })
        put("user_metadata", JsonObject(emptyMap()))
    }

    private fun session(user: User): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return buildJsonObject {
            put("access_token", access)
            put("token_type", "bearer")
            put("expires_in", 3600)
            put("expires_at", Instant.now().epochSecond + 3600)
            put("refresh_token", refresh)
            put("user", userJson(user))
        }
    }

    private fun auth(exchange: HttpExchange, path: String, body: JsonElement?): Answer {
        val fields = (body as? JsonObject).orEmpty()
        return when (path.removePrefix("/auth/v1/").trimEnd('/')) {
            "otp" -> {
                val email = fields["email"]?.jsonPrimitive?.contentOrNull?.trim()?.lowercase()
                    ?: return error(400, "validation_failed", "An email address is required")
                val known = users.values.any { it.email == email }
                if (!known && fields["create_user"]?.jsonPrimitive?.contentOrNull == "false") {
                    return error(422, "otp_disabled", "Signups not allowed for otp")
                }
                // The code is printed and stored in codes rather than mailed. It never expires,
                // and a newer request for the same e-mail replaces it.
                val code = (0 until 6).joinToString("") { random.nextInt(10).toString() }
                codes[email] = code
                println("[sign-in stand-in] one-time code for $email: $code")
                Answer(200, JsonObject(emptyMap()))
            }
            "verify" -> {
                val email = fields["email"]?.jsonPrimitive?.contentOrNull?.trim()?.lowercase()
                val token = fields["token"]?.jsonPrimitive?.contentOrNull
                val type = fields["type"]?.jsonPrimitive?.contentOrNull
                val existing = users.values.firstOrNull { it.email == email }
                // An e-mail code signs in a known user; a sign-up code the first time.
                if (email == null || token == null || codes[email] != token || (type == "email") != (existing != null)) {
                    return error(403, "otp_expired", "Token has expired or is invalid")
                }
                codes.remove(email)
                val user = existing ?: User(UUID.randomUUID().toString(), email, Instant.now().toString()).also { users[it.id] = it }
                Answer(200, session(user))
            }
            "user" -> caller(exchange)?.let { Answer(200, userJson(it)) } ?: error(401, "bad_jwt", "invalid JWT")
            "token" -> {
                val userId = fields["refresh_token"]?.jsonPrimitive?.contentOrNull?.let { refreshTokens.remove(it) }
                val user = userId?.let { users[it] } ?: return error(400, "refresh_token_not_found", "Invalid Refresh Token")
                Answer(200, session(user))
            }
            "logout" -> {
                // Only the bearer access token is dropped and refresh tokens stay usable, whereas
                // Supabase's logout revokes the session's refresh tokens.
                exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens.remove(it) }
                Answer(204, null)
            }
            else -> error(404, "not_found", "Unknown path $path")
        }
    }

    /**
     * Values compare as text, so gt.9 rejects a content of "10" because "10" < "9" as strings;
     * PostgREST compares by the column's type. Any other operator matches every row.
     */
    private fun matches(row: JsonObject, column: String, filter: String): Boolean {
        val op = filter.substringBefore(".")
        val value = filter.substringAfter(".")
        val actual = (row[column] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        return when (op) {
            "eq" -> actual == value
            "neq" -> actual != value
            "gt" -> actual != null && actual > value
            "gte" -> actual != null && actual >= value
            "lt" -> actual != null && actual < value
            "lte" -> actual != null && actual <= value
            "is" -> if (value == "null") actual == null else actual == value
            "in" -> actual in value.removePrefix("(").removeSuffix(")").split(",").map { it.trim('"') }
            else -> true
        }
    }

    private fun rest(exchange: HttpExchange, path: String, body: JsonElement?): Answer {
        val user = caller(exchange) ?: return error(401, "PGRST301", "No signed-in user")
        val name = path.removePrefix("/rest/v1/").trimEnd('/')
        if (name == "rpc/delete_user") {
            tables.values.forEach { rows -> rows.values.removeIf { it["user_id"]?.jsonPrimitive?.contentOrNull == user.id } }
            users.remove(user.id)
            accessTokens.values.removeIf { it == user.id }
            refreshTokens.values.removeIf { it == user.id }
            return Answer(204, null)
        }
        val rows = table(name)
        // These parameters are ignored, so GET returns whole rows sorted by the id's JSON text
        // with no limit, unlike PostgREST.
        val filters = query(exchange).filter { it.first !in setOf("select", "order", "limit", "on_conflict", "columns") }
        val own = { row: JsonObject -> row["user_id"]?.jsonPrimitive?.contentOrNull == user.id && filters.all { (c, f) -> matches(row, c, f) } }
        val prefer = exchange.requestHeaders.getFirst("Prefer").orEmpty()
        val representation = prefer.contains("return=representation")
        return when (exchange.requestMethod) {
            "GET" -> Answer(200, JsonArray(rows.values.filter(own).sortedBy { it["id"].toString() }))
            "POST" -> {
                // Every posted row gets the caller's id as user_id, whatever the body holds;
                // PostgREST stores the body as sent and leaves ownership to row-level security.
                val items = (if (body is JsonArray) body.map { it.jsonObject } else listOfNotNull(body?.jsonObject))
                    .map { JsonObject(it + ("user_id" to JsonPrimitive(user.id))) }
                val upsert = prefer.contains("resolution=merge-duplicates")
                // Items before a failing one stay stored, whereas PostgREST runs a request in one
                // transaction.
                for (item in items) {
                    val id = item["id"]?.jsonPrimitive?.contentOrNull ?: return error(400, "23502", "null value in column \"id\"")
                    val old = rows[id]
                    if (old != null && old["user_id"]?.jsonPrimitive?.contentOrNull != user.id) return error(403, "42501", "row belongs to another user")
                    if (old != null && !upsert) return error(409, "23505", "duplicate key value violates unique constraint")
                    rows[id] = if (old != null) JsonObject(old + item) else item
                }
                // The representation echoes the posted items, not the merged stored rows that
                // PostgREST returns.
                Answer(201, if (representation) JsonArray(items) else null)
            }
            "PATCH" -> {
                val changed = rows.values.filter(own).map { JsonObject(it + body!!.jsonObject) }
                changed.forEach { rows[it["id"]!!.jsonPrimitive.content] = it }
                Answer(if (representation) 200 else 204, if (representation) JsonArray(changed) else null)
            }
            "DELETE" -> {
                val gone = rows.values.filter(own)
                gone.forEach { rows.remove(it["id"]!!.jsonPrimitive.content) }
                Answer(if (representation) 200 else 204, if (representation) JsonArray(gone) else null)
            }
            else -> error(405, "method", "Method not allowed")
        }
    }
}
