/*
 * Renders one tab that fills its slot, takes a layout weight of 1, and becomes clickable through a
 * click action remembered across recompositions. The composer is first asked whether the modifier
 * changed, and the whole body is skipped when nothing changed and the composer is skipping. The
 * tab's item, along with its selected and pending state, is read from tabs[selectedIndex] and
 * compared with the filter's current and pending ids.
 */
package app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.settings.SlotMarkers
import app.settings.UiComposer
import app.settings.UiComposerImpl
import app.timeline3.TabFilter
import app.timeline3.TabItem
import coroutines.TaskScope
import interaction.InteractionState
import misc.SharedUtils
import modifiers.UiModifier
import util.Errors

class WeightedTab(
    val state: InteractionState,
    val scope: TaskScope,
    val index: Int,
    val onClick: Function1<Int, Unit>,
    val selected: Boolean,
    val tabs: List<Any?>,
    val selectedIndex: Int,
    val tab: TabFilter,
    val onSelect: Function1<Any?, Unit>,
) : Function3<UiModifier, UiComposer, Int, Unit> {
    override fun invoke(
        reportedModifier: UiModifier,
        composer: UiComposer,
        changed: Int,
    ) {
        // When the caller has not reported the modifier's state (changed and 6 is 0), the composer
        // is asked, and 4 is added if the modifier changed or 2 if not. For example, changed 16
        // with an unchanged modifier gives dirty 18, and 18 and 0x13 equals 18, so the body is
        // skipped if the composer is skipping. A changed modifier gives 20, which never skips.
        val dirty =
            if ((changed and 6) == 0) {
                changed or (if ((composer as UiComposerImpl).changed(reportedModifier)) 4 else 2)
            } else {
                changed
            }
        if ((dirty and 0x13) == 18 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            val filled = androidx.compose.foundation.layout.c_2.e(reportedModifier, 1.0f)
            if (!(1.0f > 0.0)) {
                Errors.illegalArgument("invalid weight; must be greater than zero")
            }
            val weighted =
                filled.then(
                    LayoutWeightElement(
                        com.google.android.gms.internal.play_billing.r0_2.w(1.0f, Float.MAX_VALUE),
                        true,
                    ),
                )
            val composerImpl = composer as UiComposerImpl
            composerImpl.startReplaceGroup(1041837872)
            val scope = this.scope
            val index = this.index
            val onClick = this.onClick
            // Non-short-circuit so every argument is checked for changes.
            val invalid =
                composerImpl.changedInstance(scope) or composerImpl.changedInt(index) or composerImpl.changed(onClick)
            // The click action is rebuilt only when scope, index or onClick changed, or when the
            // slot is empty. Otherwise the stored ClickLambda is reused, so the clickable modifier
            // keeps receiving the same action instance.
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === SlotMarkers.empty) {
                remembered = ClickLambda(scope, index, onClick, 0)
                composerImpl.updateRememberedValue(remembered)
            }
            val clickAction = remembered as Function0<*>
            composerImpl.endGroup(false)
            val clickable =
                androidx.compose.foundation.a.e(weighted, this.state, null, false, null, clickAction, 28)
            // item, isSelected and isPending all come from tabs[selectedIndex]. isSelected
            // compares that entry's filter id with the filter's current id, and isPending compares
            // it with the filter's pending id. A selectedIndex outside tabs throws
            // IndexOutOfBoundsException.
            val item = tabs[selectedIndex] as TabItem
            val isSelected = tab.filterId == (tabs[selectedIndex] as TabItem).filterId
            val filterId = (tabs[selectedIndex] as TabItem).filterId
            val isPending = tab.pendingFilterId == filterId
            val tint = tab.tint
            SharedUtils.tabItem(
                clickable,
                this.state,
                selected,
                item,
                isSelected,
                isPending,
                tab.mode,
                tint,
                onSelect,
                composerImpl,
                48,
            )
        }
    }
}
