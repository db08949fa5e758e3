package app.layout

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Kind 23: the home's content consumes the insets its scaffold padding already covers. */
class ContentPaddingLambda(val contentPadding: PaddingValues, val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier = p1.consumeWindowInsets(contentPadding)
}
