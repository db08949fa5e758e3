/*
 * Shows the store's symbol categories in one scrolling list: each title is followed by a tappable
 * row per symbol. A tap reports the symbol's name and code joined by a colon.
 */
package app.symbols

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.iconResourceId

/** The symbol picker: the store's symbols by category; [onPick] gets the chosen one as "name:code". */
@Composable
fun SymbolsScreen(viewModel: SymbolsViewModel, onPick: (String) -> Unit) {
    val store = viewModel.symbolsStore
    // The store's cached list is used when present, otherwise load() runs; remember keeps the
    // result so recompositions don't load again.
    val categories = remember { store.cachedSymbols ?: store.load() }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        // Each category adds a header item and then one item per symbol, all in the same lazy
        // column.
        for (category in categories) {
            item { Text(category.category, style = MaterialTheme.typography.titleMedium) }
            items(category.symbols) { symbol ->
                Row(
                    Modifier.fillMaxWidth().clickable { onPick("${symbol.name}:${symbol.code}") }.padding(12.dp).testTag("symbol_${symbol.name}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description; the name beside it labels the row.
                    Icon(painterResource(iconResourceId(symbol.code)), null)
                    Text(symbol.name, Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}
