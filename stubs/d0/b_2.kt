// Shim: d0.b_2 holds androidx.compose.runtime top-level functions (Updater.set, updateChangedFlags, mutableStateOf, effects, CompositionLocalProvider, collectAsState, ...).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
package d0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object b_2 {
    /**
     * Calls the composable lambda in its lowered form, a function of (Composer, Int), always with
     * changed flags 0. The wrappers a, b and m below therefore ignore their changed argument.
     */
    private fun <R> androidx.compose.runtime.Composer.call(content: @Composable () -> R): R =
        (content as (androidx.compose.runtime.Composer, Int) -> R)(this, 0)

    private fun launched(block: Function2<CoroutineScope, Continuation<Unit>, Any?>) =
        block as suspend CoroutineScope.() -> Unit

    /** Updater.set(value, block) */
    @JvmStatic
    fun <T, V> D(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)

    /** updateChangedFlags */
    @JvmStatic
    fun G(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** updateChangedFlags */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** mutableStateOf(value) with the structural equality policy */
    @JvmStatic
    fun y(value: Any?): androidx.compose.runtime.MutableState<Any?> = mutableStateOf(value)

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer), the scope behind rememberCoroutineScope */
    @JvmStatic
    fun p(composer: androidx.compose.runtime.Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** currentCompositeKeyHash */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun t(composer: androidx.compose.runtime.Composer): Int = composer.compoundKeyHash

    /** snapshotFlow(block) */
    @JvmStatic
    fun E(block: () -> Any?): Flow<Any?> = snapshotFlow(block)

    /** SideEffect(effect) */
    @JvmStatic
    fun j(effect: () -> Any?, composer: androidx.compose.runtime.Composer) =
        composer.call { SideEffect { effect() } }

    /** DisposableEffect(key1, effect) */
    @JvmStatic
    fun d(key1: Any?, effect: (DisposableEffectScope) -> Any?, composer: androidx.compose.runtime.Composer) =
        composer.call { DisposableEffect(key1) { effect(this) as DisposableEffectResult } }

    /** DisposableEffect(key1, key2, effect) */
    @JvmStatic
    fun c(key1: Any?, key2: Any?, effect: (DisposableEffectScope) -> Any?, composer: androidx.compose.runtime.Composer) =
        composer.call { DisposableEffect(key1, key2) { effect(this) as DisposableEffectResult } }

    /** LaunchedEffect(key1, block) */
    @JvmStatic
    fun f(composer: androidx.compose.runtime.Composer, key1: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) =
        composer.call { LaunchedEffect(key1, launched(block)) }

    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic
    fun h(key1: Any?, key2: Any?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: androidx.compose.runtime.Composer) =
        composer.call { LaunchedEffect(key1, key2, launched(block)) }

    /** rememberUpdatedState(value) */
    @JvmStatic
    fun C(value: Any?, composer: androidx.compose.runtime.Composer): State<Any?> =
        composer.call { rememberUpdatedState(value) }

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: (androidx.compose.runtime.Composer, Int) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.call { CompositionLocalProvider(value, content as @Composable () -> Unit) }

    /** CompositionLocalProvider(*values, content) */
    @JvmStatic
    fun b(values: Array<out ProvidedValue<*>>, content: (androidx.compose.runtime.Composer, Int) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.call { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }

    /** collectAsState(flow, initial, context) with the $default mask: bit 1 leaves the context empty */
    @JvmStatic
    fun <S : State<*>> m(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int): S {
        // Mask value 2 or a null context gives EmptyCoroutineContext. For example, defaults 2 with
        // a dispatcher passed drops that dispatcher, and defaults 0 with null also gives the empty
        // context. The library's context parameter does not accept null.
        val ctx = if (defaults and 2 != 0 || context == null) EmptyCoroutineContext else context
        return composer.call { (flow as Flow<Any?>).collectAsState(initial, ctx) } as S
    }
}
