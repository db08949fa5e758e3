/*
 * Returns cached symbols when present; otherwise loads them by running a load block on the store's
 * dispatcher.
 */
package app.injection

import app.symbols.SymbolsLoadBlock
import com.obvanex.StructuredApplication
import kotlinx.coroutines.withContext

class SymbolsLoader(private val application: StructuredApplication) {
    suspend fun run(): Any? {
        // Throws when appContainer is null.
        val symbolsStore = application.appContainer!!
        val symbolsCache = symbolsStore.cachedSymbols
        return symbolsCache ?: withContext(symbolsStore.dispatcher, SymbolsLoadBlock(symbolsStore, null))
    }
}
