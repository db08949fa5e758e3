// Shim: d0.C_2 is androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller (@PublishedApi internal, behind rememberCoroutineScope); typed as its public interface RememberObserver, made and read here.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package d0

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

typealias C_2 = RememberObserver

/** CompositionScopedCoroutineScopeCanceller(coroutineScope) */
fun C_2(coroutineScope: CoroutineScope): RememberObserver = CompositionScopedCoroutineScopeCanceller(coroutineScope)

/** getCoroutineScope */
val C_2.m: CoroutineScope get() = (this as CompositionScopedCoroutineScopeCanceller).coroutineScope
