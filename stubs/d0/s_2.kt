// Shim: d0.s_2 is androidx.compose.runtime.ComposerImpl (internal; reached through its public interface Composer).
package d0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias s_2 = androidx.compose.runtime.Composer

/** getSkipping */
fun s_2.E(): Boolean = skipping

/** skipToGroupEnd */
fun s_2.X() = skipToGroupEnd()

/** startRestartGroup */
fun s_2.g0(key: Int): s_2 = startRestartGroup(key)

/** endRestartGroup */
fun s_2.u(): ScopeUpdateScope? = endRestartGroup()

/** startReplaceGroup */
fun s_2.e0(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup */
fun s_2.f0(key: Int) = startReplaceableGroup(key)

/** end(isNode): endNode for a node group, otherwise the end of a replace group. */
fun s_2.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startDefaults */
fun s_2.Z() = startDefaults()

/** getDefaultsInvalid */
fun s_2.B(): Boolean = defaultsInvalid

/** endDefaults */
fun s_2.r() = endDefaults()

/** changed(Int) */
fun s_2.d(value: Int): Boolean = changed(value)

/** changed(Long) */
fun s_2.e(value: Long): Boolean = changed(value)

/** changed(Any?) */
fun s_2.f(value: Any?): Boolean = changed(value)

/** changed(Boolean) */
fun s_2.g(value: Boolean): Boolean = changed(value)

/** changedInstance */
fun s_2.h(value: Any?): Boolean = changedInstance(value)

/** rememberedValue */
fun s_2.P(): Any? = rememberedValue()

/** updateRememberedValue */
fun s_2.p0(value: Any?) = updateRememberedValue(value)

/** shouldExecute(parametersChanged, flags): the body runs unless the parameters are unchanged and the composer may skip. */
fun s_2.U(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** startReusableNode */
fun s_2.i0() = startReusableNode()

/** createNode */
fun <T> s_2.k(factory: () -> T) = createNode(factory)

/** useNode */
fun s_2.s0() = useNode()

/** getInserting */
val s_2.S: Boolean get() = inserting

/** getCompoundKeyHash (a Long in the runtime the code was built with) */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val s_2.T: Long get() = compoundKeyHash.toLong()

/** getCurrentCompositionLocalMap */
fun s_2.l(): CompositionLocalMap = currentCompositionLocalMap

/** consume */
@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun s_2.j(local: CompositionLocal<*>): Any? = consume(local as CompositionLocal<Any?>)

/** RecomposeScopeImpl.block, set by updateScope */
var ScopeUpdateScope.d: (s_2, Int) -> Any?
    get() = throw UnsupportedOperationException("the update block of a recompose scope is write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }
