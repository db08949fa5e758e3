/*
 * A suspend function object that, when invoked with a coroutine scope, returns the categories from
 * store.load().
 */
package app.symbols

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the symbols catalogue into the store. */
class SymbolsLoadBlock(
    private val store: SymbolsStore,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> List<SymbolCategory> {

    override suspend fun invoke(scope: CoroutineScope): List<SymbolCategory> = store.load()
}
