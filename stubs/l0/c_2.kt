// Shim: l0.c_2 is androidx.compose.runtime.internal.ComposableLambdaImpl (key, block, tracked): a class (Java callers construct it) that hands every call on to the runtime's own ComposableLambdaImpl.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package l0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

class c_2 private constructor(private val impl: ComposableLambdaImpl) : ComposableLambda by impl {
    constructor(key: Int, block: Any, tracked: Boolean) : this(ComposableLambdaImpl(key, tracked, block))

    /** ComposableLambdaImpl.update(block) */
    fun update(block: Any) = impl.update(block)

    /** invoke(p1, p2, p3, composer, changed) */
    fun i(p1: Any?, p2: Any?, p3: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
        invoke(p1, p2, p3, composer, changed)

    /** invoke(p1, p2, p3, p4, composer, changed) */
    fun j(p1: Any?, p2: Any?, p3: Any?, p4: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
        invoke(p1, p2, p3, p4, composer, changed)
}

/**
 * ComposableLambdaImpl(key, block, tracked) for Kotlin callers that hand it to a parameter of a composable
 * function type: the same object, typed as the call site expects.
 */
@Suppress("UNCHECKED_CAST")
fun <F> c_2(key: Int, block: Function<*>, tracked: Boolean): F = c_2(key, block as Any, tracked) as F
