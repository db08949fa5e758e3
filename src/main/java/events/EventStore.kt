package events

import android.content.Context
import app.resources.ResourceReader
import app.timeline.TimelineNavigationEventHolder
import com.obvanex.R
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONArray

/** A task symbol: its name and the icon it is drawn with. */
data class Symbol(val name: String, val code: String) {
    val symbol: String get() = name
    val tint: String get() = code
}

/** The symbols of one category of the picker. */
data class SymbolCategory(val category: String, val symbols: List<Symbol>)

/**
 * The task symbols of res/raw/symbols.json by category. They are read once, in the background when
 * the app starts (SymbolsLoadBlock on [dispatcher]), and kept. The one instance of the application
 * component (provider 3) is also the holder of the timeline's navigation requests.
 */
class EventStore(
    val context: Context,
    private val resourceReader: ResourceReader,
    private val logger: g_2,
    val dispatcher: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
) : TimelineNavigationEventHolder() {
    @Volatile
    var cachedSymbols: List<SymbolCategory>? = null

    /** Reads the catalogue and keeps it. */
    fun load(): List<SymbolCategory> {
        val categories = JSONArray(resourceReader.readText(R.raw.symbols))
        val loaded = (0 until categories.length()).map { index ->
            val category = categories.getJSONObject(index)
            val symbols = category.getJSONArray("symbols")
            SymbolCategory(
                category.getString("category"),
                (0 until symbols.length()).map { Symbol(symbols.getJSONObject(it).getString("name"), symbols.getJSONObject(it).getString("code")) },
            )
        }
        cachedSymbols = loaded
        return loaded
    }

    fun getSymbol(name: String): Symbol? = (cachedSymbols ?: load()).firstNotNullOfOrNull { category ->
        category.symbols.firstOrNull { it.name == name }
    }

    fun findSymbol(name: String): Symbol? = getSymbol(name)
}
