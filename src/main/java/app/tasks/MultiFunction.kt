/*
 * Packs many unrelated single-argument callbacks into one class and picks the behaviour by kind
 * inside invoke. Each branch casts the argument to the type it expects, so a wrong argument type
 * throws ClassCastException. A branch returns either a computed value or Unit when it only changes
 * its argument. Some branches configure Ktor client plugins and kotlinx.serialization JSON
 * builders, others restore or format values, and several ignore the argument entirely. The
 * secondary constructor drops its first argument and keeps only kind.
 */
package app.tasks

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.snapshots.globalWriteObservers
import androidx.compose.runtime.snapshots.lock
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.core.emptyPreferences
import app.format.LabeledValue
import app.model.KeyedEntry
import app.parsing.ParserSettings
import io.ktor.client.HttpClient
import io.ktor.client.plugins.AfterReceiveHook
import io.ktor.client.plugins.AfterRenderHook
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.ReceiveError
import io.ktor.client.plugins.RequestError
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.SetupRequest
import io.ktor.client.plugins.defaultTransformers
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.utils.io.InternalAPI
import kotlinx.serialization.json.JsonBuilder

class MultiFunction(val kind: Int) : (Any?) -> Any? {

    constructor(ignored: Any?, kind: Int) : this(kind)

    @OptIn(InternalAPI::class)
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as InboxItem).key()
            1 -> Unit
            2 -> {
                val node = p1 as ParentSemanticsNode
                // Hides the node and invalidates its semantics so the accessibility tree picks up
                // the change. The branch then returns false.
                node.showing = false
                node.requireLayoutNode().invalidateSemantics()
                false
            }
            3 -> {
                // Returns the label in single quotes, a space, then the value; for example, label
                // Due and value 3 give 'Due' 3.
                val entry = p1 as LabeledValue
                "'" + entry.label() + "' " + entry.value()
            }
            4 -> {
                // Restores a TextFieldValue from a saved list of text and selection. A null or
                // false slot yields null, and the !! below then throws; a list with fewer than two
                // elements throws on indexing.
                val list = p1 as List<*>
                val first = list[0]
                val text = if (first == false || first == null) null else AnnotatedStringSaver.restore(first)
                val second = list[1]
                val range = if (second == false || second == null) null else TextRange.Saver.restore(second)
                TextFieldValue(text!!, range!!, null)
            }
            // Cross-fade with default specs: the incoming content fades in while the outgoing
            // content fades out.
            5 -> fadeIn() togetherWith fadeOut()
            6 -> {
                (p1 as HttpClient).defaultTransformers()
                Unit
            }
            7 -> Unit
            8 -> Unit
            9 -> emptyPreferences()
            10 -> (p1 as Int).toString()
            11 -> (p1 as Float).toString()
            12 -> (p1 as KeyedEntry).key()
            // Lets decoding skip JSON keys that have no matching property instead of failing.
            13 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            14 -> Unit
            // Wraps the string in single quotes, so abc becomes 'abc'.
            15 -> "'" + (p1 as String) + '\''
            16 -> Unit
            17 -> Unit
            18 -> {
                val settings = p1 as ParserSettings
                settings.strict = false
                settings.verbose = false
                settings.lenient = true
                Unit
            }
            19 -> Unit
            20 -> SaveableStateHolderImpl(p1 as MutableMap<Any, Map<String, List<Any?>>>)
            // Identity: returns the argument unchanged.
            21 -> p1
            22 -> {
                val builder = p1 as JsonBuilder
                // Encodes properties even when they equal their defaults, and allows maps with
                // non-primitive keys, which are written as arrays.
                builder.encodeDefaults = true
                builder.allowStructuredMapKeys = true
                Unit
            }
            // Gives two lowercase hex digits, zero-padded. Negative bytes print as their unsigned
            // value, so 10 gives 0a and -1 gives ff.
            23 -> "%02x".format(p1 as Byte)
            24 -> {
                // Forwards the written state to every registered global write observer.
                synchronized(lock) {
                    val observers = globalWriteObservers
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Unit).invoke(p1)
                    }
                }
                Unit
            }
            25 -> Unit
            26 -> {
                val builder = p1 as ClientPluginBuilder<*>
                builder.on(AfterRenderHook, renderedRequestHandler())
                builder.on(AfterReceiveHook, receivedResponseHandler())
                Unit
            }
            27 -> {
                val config = p1 as HttpCallValidatorConfig
                config.expectSuccess = false
                config.validateResponse(defaultResponseValidator())
                Unit
            }
            28 -> {
                val builder = p1 as ClientPluginBuilder<*>
                // Intercepts the client's receive pipeline at the After phase, so the interceptor
                // runs once the earlier receive phases have handled the response.
                builder.client.receivePipeline.intercept(HttpReceivePipeline.After, receivedResponseInterceptor())
                Unit
            }
            else -> {
                val builder = p1 as ClientPluginBuilder<*>
                val config = builder.pluginConfig as HttpCallValidatorConfig
                // Validators and exception handlers are reversed, so the handlers get them in
                // reverse order of registration. expectSuccess is read once here, when the plugin
                // is installed, so later changes to config are not seen.
                val responseValidators = config.responseValidators.reversed()
                val exceptionHandlers = config.responseExceptionHandlers.reversed()
                val expectSuccess = config.expectSuccess
                builder.on(SetupRequest, expectSuccessHandler(expectSuccess))
                builder.on(Send, responseValidationHandler(responseValidators))
                builder.on(RequestError, requestErrorHandler(exceptionHandlers))
                builder.on(ReceiveError, receiveErrorHandler(exceptionHandlers))
                Unit
            }
        }
    }
}
