/*
 * Implements a three-argument function whose fixed kind picks one of five screen blocks, all built
 * around the same optional action. Kinds 0 and 1 build MenuItem rows colored from fields of the
 * value looked up from A0_2.a and pass them to MenuList.Render. Kind 1 emits a "Pro" header first
 * and lists the paywall item before the onboarding item. Kind 2 wraps the action in a cached
 * UiLambdas handler for ActionCard, kind 3 hands it straight to UiComposables.ClickableAction, and
 * any other kind delegates to renderBannerSection.
 */
package app.onboarding

import V.A0_2
import V.y0_2
import app.tasks.U_2
import app.cards.ActionCard
import app.compose.util.renderBannerSection
import app.glance.util.TaskEvent
import app.menu.MenuItem
import app.menu.MenuList
import app.ui.UiLambdas
import app.ui2.UiComposables
import d0.n_2
import d0.s_2
import p0.r_2
import d0.E
import d0.P
import d0.X
import d0.a
import d0.e
import d0.e0
import d0.f
import d0.j
import d0.p0
import d0.q
import V.s
import V.a
import V.q

/**
 * kind is fixed at construction and chooses the branch on every invoke; action may be null and is
 * passed on to whichever block is rendered.
 */
class ScreenItems(
    private val kind: Int,
    private val action: (() -> Any?)?,
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, index: Any?) {
        when (kind) {
            0 -> {
                // index must be a Number or this cast throws; with changed = 0x10, masking with
                // 0x11 gives 16 and skipping is possible, while 0x11 or 0x01 give 17 or 1 and the
                // block renders.
                val changed = (index as Number).toInt()
                // Skips the item when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as s_2).E()) {
                    (composer as s_2).X()
                } else {
                    // Fields a, s and q of the same looked-up value fill the second, fifth and
                    // seventh MenuItem arguments.
                    val colors = A0_2.a
                    val composerImpl = composer as s_2
                    val primaryColor = (composerImpl.j(colors) as y0_2).a
                    val backgroundColor = (composerImpl.j(colors) as y0_2).s
                    val labelColor = (composerImpl.j(colors) as y0_2).q
                    MenuList.Render(
                        U_2.c0(
                            MenuItem(2131233818, primaryColor, false, 2131231446, backgroundColor, "Onboarding screen",
                                labelColor, null, null, null, null, null, action, 3968)
                        ),
                        null, composerImpl, 0,
                    )
                }
                Unit
            }
            1 -> {
                val changed = (index as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as s_2).E()) {
                    (composer as s_2).X()
                } else {
                    // The header is emitted before the list and takes the composer cast to n_2
                    // rather than s_2.
                    TaskEvent.Header(null, "Pro", composer as n_2, 48)
                    val colors = A0_2.a
                    val composerImpl = composer as s_2
                    val primaryColor = (composerImpl.j(colors) as y0_2).a
                    val backgroundColor = (composerImpl.j(colors) as y0_2).s
                    val labelColor = (composerImpl.j(colors) as y0_2).q
                    val paywallItem = MenuItem(2131234104, primaryColor, false, 2131231446, backgroundColor,
                        "Paywall screen", labelColor, null, null, null, null, null, action, 3968)
                    // Colors are read again for the second item, from the same three fields, so
                    // both rows get matching colors.
                    val onboardingPrimaryColor = (composerImpl.j(colors) as y0_2).a
                    val onboardingBackgroundColor = (composerImpl.j(colors) as y0_2).s
                    val onboardingLabelColor = (composerImpl.j(colors) as y0_2).q
                    // U_2.d0 receives the paywall item first and the onboarding item second, both
                    // built with the same action.
                    MenuList.Render(
                        U_2.d0(
                            paywallItem,
                            MenuItem(2131233818, onboardingPrimaryColor, false, 2131231446, onboardingBackgroundColor,
                                "Onboarding screen", onboardingLabelColor, null, null, null, null, null, action, 3968),
                        ),
                        null, composerImpl, 0,
                    )
                }
                Unit
            }
            // Kinds 2 and 3 never read index and have no skip test, so their body runs on every
            // call.
            2 -> {
                val modifierCompanion = r_2.b
                val f = 16f
                // The chain starts from r_2.b, passes 16f into a.o and a.q, then 1.0f into c_2.e;
                // kind 3 builds the identical chain.
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a.q(
                        androidx.compose.foundation.layout.a.o(modifierCompanion, f, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, f, 7,
                    ),
                    1.0f,
                )
                val composerImpl = composer as s_2
                // The e0 call with this fixed key and the q(false) after the lookup enclose the
                // cached-handler steps; keep both when editing between them.
                composerImpl.e0(-124531276)
                val n = action
                // When actionChanged is false and the stored value is not d0.m_2.a, the earlier
                // UiLambdas is reused; otherwise a new UiLambdas(2, n) is stored via p0.
                val actionChanged = composerImpl.f(n)
                // Remembers the click handler for as long as the action stays the same
                var cached = composerImpl.P()
                if (actionChanged || cached == d0.m_2.a) {
                    cached = UiLambdas(2, n)
                    composerImpl.p0(cached)
                }
                val onClick = cached as () -> Any?
                composerImpl.q(false)
                // ActionCard gets the cached handler, not action itself, so even a null action
                // yields a non-null handler object.
                ActionCard.Render(modifier, onClick, composerImpl, 6, 0)
                Unit
            }
            3 -> {
                val modifierCompanion = r_2.b
                val f = 16f
                // Unlike kind 2, the raw action goes straight in without caching and may be null.
                UiComposables.ClickableAction(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a.q(
                            androidx.compose.foundation.layout.a.o(modifierCompanion, f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, f, 7,
                        ),
                        1.0f,
                    ),
                    action,
                    composer as n_2,
                    6,
                )
                Unit
            }
            else -> {
                // Any kind outside 0 to 3 lands here, with the same 0x11 skip test as kinds 0 and
                // 1.
                val changed = (index as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as s_2).E()) {
                    (composer as s_2).X()
                } else {
                    renderBannerSection(action, composer as n_2, 0)
                }
                Unit
            }
        }
    }
}
