package app.cards

import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.compose.callComposable

/** A card a tap on which runs onClick (the assistant's banner over its list). */
object ActionCard {
    @JvmStatic
    fun Render(modifier: Modifier?, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) = composer.callComposable {
        OutlinedCard(onClick = { onClick() }, modifier = modifier ?: Modifier) {}
    }
}
