/*
 * Composable content lambda that casts its untyped composer argument and lays out a fixed-height,
 * full-width column holding two animated banners. The first banner is shown while the flag is off
 * and the subscription is not loading, and it is wired to onDismiss. The second is shown only when
 * the decision is pending and the flag is on, and it is wired to onConfirm.
 */
package app.telrovel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.onboarding.ScreenItems
import app.subscription.ProSubscriptionState
import shim.compose.callComposable

class AnimatedBannerContent(
    private val height: Dp,
    private val visible: Boolean,
    private val subscription: ProSubscriptionState,
    private val status: Decision,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        visibilityScope: Any?, composer: Any?, changed: Any?
    ) = (composer as Composer).callComposable {
        val modifier = Modifier.height(height).fillMaxWidth(1.0f)
        Column(modifier) {
            // The two conditions need opposite values of visible, so at most one banner can appear
            // at a time.
            AnimatedVisibility(visible = !visible && !subscription.isLoading, content = ScreenItems(2, onDismiss))
            AnimatedVisibility(visible = status is PendingItem && visible, content = ScreenItems(3, onConfirm))
        }
    }
}
