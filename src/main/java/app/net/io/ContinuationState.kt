/*
 * Holds the values M_2.a keeps while it is suspended, plus a finished flag, the last resume value
 * and invokeMask. Resuming goes through invokeSuspend, which stores the incoming value and calls
 * M_2.a again with this object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE") // invokeSuspend/create in their JVM form
package app.net.io

import app.net.io.M_2
import kotlin.coroutines.Continuation

/** Continuation holding the suspended locals of [M_2.a]. */
class ContinuationState(p1: Continuation<Any?>?) : q9.c_2(p1) {
    @JvmField
    var configurationRequestBuilder: o8.f_2? = null

    @JvmField
    var requestBuilder: u8.c_2? = null

    @JvmField
    var body: g8.c_2? = null

    @JvmField
    var mimeType: kotlin.jvm.internal.z_2? = null

    @JvmField
    var contentType: kotlin.jvm.internal.z_2? = null

    @JvmField
    var boundary: y8.B_2? = null

    @JvmField
    var charset: String? = null

    @JvmField
    var manifest: kotlin.jvm.internal.z_2? = null

    @JvmField
    var finished: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var invokeMask: Int = 0

    public override fun invokeSuspend(p0: Any?): Any? {
        this.result = p0
        // The sign bit is ORed in, so the lower bits of invokeMask stay as they were. M_2.a then
        // gets this object as its continuation and null for its other four arguments.
        invokeMask = invokeMask or -2147483648
        return M_2.a(null, null, null, null, this)
    }
}
