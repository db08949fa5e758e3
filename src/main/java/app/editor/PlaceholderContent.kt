/*
 * Renders one fixed list item inside a lazy list, chosen by an integer kind. Kind 0 is a 16dp gap,
 * kind 1 is a plain title, kinds 2 and 3 are padded titles, and every other kind is a tall bottom
 * spacer.
 */
package app.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.Title

@Composable
fun LazyItemScope.PlaceholderContent(kind: Int) {
        when (kind) {
                0 -> {
                        Spacer(modifier = Modifier.height(16.dp))
                }

                1 -> {
                        Title(text = stringResource(2131820785))
                }

                2 -> {
                        // Kinds 2 and 3 get 24dp top padding and call animateItem, so only these
                        // two titles animate when their list position changes; kind 1 does not.
                        Title(modifier = Modifier.padding(top = 24.dp, start = 0.dp, end = 0.dp, bottom = 0.dp).animateItem(), text = stringResource(2131820753))
                }

                3 -> {
                        Title(modifier = Modifier.padding(top = 24.dp, start = 0.dp, end = 0.dp, bottom = 0.dp).animateItem(), text = stringResource(2131820760))
                }

                else -> {
                        // Any kind outside 0–3, negatives included, lands here: 120dp plus the
                        // navigation bar inset, so the height varies with the device's system bar.
                        Spacer(modifier = Modifier.height(120.dp).navigationBarsPadding())
                }
        }
}
