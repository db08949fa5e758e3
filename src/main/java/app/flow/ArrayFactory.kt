package app.flow

import app.tasks2.Item
import kotlinx.coroutines.flow.Flow

/** Creates the value array that is filled from [flows] when they are combined. */
class ArrayFactory(private val flows: Array<out Flow<*>>, private val kind: Int) : () -> Array<*> {
    override fun invoke(): Array<*> = when (kind) {
        // Kind 0 gives Int slots; any other kind gives Item slots, all starting null.
        0 -> arrayOfNulls<Int>(flows.size)
        else -> arrayOfNulls<Item>(flows.size)
    }
}
