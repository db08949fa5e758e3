/*
 * Draws one paywall plan as two rows: the title beside the description, then the price beside an
 * optional badge. The item supplies all the text, and fontScale only decides whether a short badge
 * is uppercased. Content extends ColumnScope, so it can only be called inside a Column's content
 * lambda.
 */
package app.paywall

import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.htmlToAnnotatedString as annotatedStringOf

class PremiumCardComposable(
    private val item: PaywallListener2,
    private val fontScale: Float
) {

    /**
     * Keeps no Compose state of its own, so the same item and fontScale always draw the same card.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            ) {
                // weight(1f) gives the title all the width left after the description is measured,
                // which pushes the description to the end of the row.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium
                )
                // The description is turned back into a plain String and then parsed as HTML into
                // styled text, so markup in it shows as formatting.
                Text(
                    text = annotatedStringOf(SpannableStringBuilder(item.description).toString()),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The price takes the remaining width and keeps 8dp free before the badge.
                Text(
                    text = item.price,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // A null badge leaves the row with the price alone.
                item.badge?.let {
                    // Short badges are shown uppercased when the font scale is small enough
                    val badgeText = if (it.length < 15 && fontScale < 1.3) {
                        // For example, "Best value" (10 characters) at scale 1.0 becomes "BEST
                        // VALUE", but at exactly 1.3 it stays as written because the check is
                        // strict.
                        it.uppercase()
                    } else {
                        it
                    }
                    // The card shows the badge text as given when it is long or the font scale
                    // is large.
                    Card(
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Text(
                            text = badgeText,
                            modifier = Modifier.padding(
                                horizontal = 6.dp
                            )
                        )
                    }
                }
            }
        }
    }
}
