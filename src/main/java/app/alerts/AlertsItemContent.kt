/*
 * Renders one item of the alerts lazy list, chosen by index: index 0 shows a section title above
 * an info card, and any other index shows an action card with 16 dp top padding. Both branches
 * build a remembered LinkOpener from the context, email, scope and launcher. They pass 4 or 12 as
 * its last argument and hand it to the card as the second handler. The stored onClick is passed
 * straight through as the card's main tap action.
 */
package app.alerts

import O6.AccentColor
import Pa.rememberAnnotatedText
import V.f5_2
import Y6.LinkOpener
import app.tasks.TaskAction
import app.util.BaseHelper
import android.content.Context
import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import app.glance.util.SectionTitle

public class AlertsItemContent(
    public final val onClick: () -> Unit,
    public val context: Context,
    public final val email: String,
    public val state: CoroutineScope,
    public val launcher: f5_2,
    public val index: Int) {
  @Composable
  public operator fun invoke(itemScope: LazyItemScope) {
    // Only 0 is matched, so every other index, including negatives, falls through to the action
    // card.
    when(this@AlertsItemContent.index) {
       0 -> {
        val text = SpannableStringBuilder(stringResource(2131821056)).toString()
        // The 0L second argument is passed as given; the resulting annotated text becomes the info
        // card body.
        val actualText = rememberAnnotatedText(text, 0L)
        val actualTitle = stringResource(2131821058)
        SectionTitle(null, actualTitle)
        val icon = painterResource(2131232632)
        val iconTint = MaterialTheme.colorScheme.primary
        val actualContentDescription = stringResource(2131821057)
        val textColor = MaterialTheme.colorScheme.onSurface
        val context = this@AlertsItemContent.context
        val email = this@AlertsItemContent.email
        val state = this@AlertsItemContent.state
        val launcher = this@AlertsItemContent.launcher
        // Cached per context, address, scope and snackbar host
        val onLinkClick = remember(context, email, state, launcher) {
          LinkOpener(context, email, state, launcher, 4)
        }
        // A tap runs the caller's onClick, while a long press goes to the remembered LinkOpener.
        BaseHelper.InfoCard(icon = icon, iconTint = iconTint,
            contentDescription = actualContentDescription, textColor = textColor, text = actualText,
            onClick = this@AlertsItemContent.onClick, onLongClick = onLinkClick)
      }
      else -> {
        val modifier = Modifier.padding(top = 16.dp)
        val tint = AccentColor
        val context = this@AlertsItemContent.context
        val email = this@AlertsItemContent.email
        val state = this@AlertsItemContent.state
        val launcher = this@AlertsItemContent.launcher
        // The same keyed remember as in the index 0 branch; only the final LinkOpener argument
        // differs, so the two branches keep separate cached handlers.
        val onLinkClick = remember(context, email, state, launcher) {
          LinkOpener(context, email, state, launcher, 12)
        }
        // Resource ids are passed unresolved
        TaskAction.ActionCard(modifier, 2131231872, tint, 2131821094, 2131821090, 2131821087,
            null, this@AlertsItemContent.onClick, onLinkClick)
      }
    }
  }
}
