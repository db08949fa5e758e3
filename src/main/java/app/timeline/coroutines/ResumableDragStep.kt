/*
 * Holds the state of a suspended DragStepRunner call in label, result and six pending fields, and
 * invokeSuspend feeds this same object back into owner.resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package app.timeline.coroutines

import request.ResumableRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.z_2
import kotlinx.serialization.json.c_2

class ResumableDragStep(
    @JvmField val owner: DragStepRunner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var pendingTag: String? = null

    @JvmField
    var pendingIterator: z_2? = null

    @JvmField
    var pendingJson: c_2? = null

    @JvmField
    var pendingState: ResumableState? = null

    @JvmField
    var pendingKey: String? = null

    @JvmField
    var pendingRequest: ResumableRequest? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Storing result first lets resume read it here; ORing in Int.MIN_VALUE makes label
        // negative but keeps its low 31 bits, and the three leading arguments are passed as null.
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.resume(null, null, null, this)
    }
}
