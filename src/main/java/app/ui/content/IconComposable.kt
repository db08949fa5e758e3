/*
 * Draws a fallback icon: the ic_unknown drawable at 24 dp, centered in a box that fills all the
 * space it is given, tinted with the default event color and carrying an empty content
 * description.
 */
package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.defaultEventColor

val IconComposable: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        Icon(
            painter = painterResource(R.drawable.ic_unknown),
            contentDescription = "",
            modifier = Modifier.size(24.dp).align(Alignment.Center),
            tint = defaultEventColor(),
        )
    }
}
