/*
 * Draws a card through composer.callComposable. The card holds an icon and the title in one row,
 * then the message, then a row with the action button and the dismiss button, and the version text
 * last. The Composer and the change flags are passed in as plain arguments rather than supplied by
 * the Compose compiler.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import shim.compose.callComposable

/**
 * A status card: [icon], [title], [message], the action button [actionLabel] running [onAction], a
 * dismiss button and the app [version] (the sync-issue banner). The other slots take their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun StatusCard(
    modifier: Any?,
    actionLabel: String,
    icon: Int,
    iconTint: Long,
    message: String,
    p5: Any?,
    p6: Long,
    p7: Any?,
    p8: Any?,
    version: String,
    p10: Any?,
    title: AnnotatedString,
    onAction: Function0<*>,
    onDismiss: Function0<*>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = composer.callComposable {
    Card(Modifier.padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row {
                // A null contentDescription keeps screen readers from announcing the icon, so the
                // title next to it carries the meaning.
                Icon(painterResource(icon), contentDescription = null)
                Text(title, Modifier.padding(start = 8.dp))
            }
            Text(message)
            Row {
                // Both click lambdas only call the given Function0<*> values and discard whatever
                // they return.
                TextButton(onClick = { onAction() }) { Text(actionLabel) }
                // The label is the literal text "dismiss" rather than a string resource.
                TextButton(onClick = { onDismiss() }) { Text("dismiss") }
            }
            Text(version)
        }
    }
}
