/*
 * Packs one captured target and an integer kind into a one-argument function. Each invoke casts
 * the target and the argument to the types that kind expects, so a mismatched pair throws
 * ClassCastException. Kinds 1 to 3 treat the argument as an optional Throwable and then dispose a
 * handle, cancel a job or cancel a call chain. Kind 4 adds the argument to a collection, and kind
 * 5 appends a content part to a message body.
 */
package app.fetch2

import call.CallChain
import content.MessageContent
import engine.Engine
import items.ItemCollection
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import parts.ContentPart
import settings.EngineSettings
import toggle.ToggleEnabled
import java.util.concurrent.CancellationException

/**
 * Single-argument callback: [kind] selects what is done with the captured [target].
 */
internal class SwitchCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val engine = p1 as Engine
                val config = (target as EngineSettings).config
                Unit
            }
            1 -> {
                val e = p1 as Throwable?
                (target as DisposableHandle).dispose()
                Unit
            }
            2 -> {
                val e = p1 as Throwable?
                if (e != null) {
                    // Only a non-null cause cancels the job, and the cause's message is carried
                    // into the new exception.
                    val e1 = CancellationException(e.message)
                    (target as Job).cancel(e1)
                }
                Unit
            }
            3 -> {
                val e = p1 as Throwable?
                (target as CallChain).cancel()
                Unit
            }
            4 -> {
                (target as ItemCollection).add(p1!!)
                Unit
            }
            5 -> {
                val message = p1 as MessageContent
                message.body().append(target as ContentPart)
            }
            else -> {
                p1 as MessageContent
                target as ToggleEnabled
            }
        }
}
