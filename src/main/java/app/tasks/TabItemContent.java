/*
 * Renders one row of a lazy list of TabItem entries. The index from the list picks an item, which
 * gets an animated item modifier and a TabItemBody built from the captured selection state and
 * callbacks. Both are then handed to AppHelpers.renderTabItem with the item's id and the shared
 * header map. Change flags decide whether the row can be skipped. The two variant branches are the
 * same except for the replace-group key and the TabItemBody variant.
 */
package app.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class TabItemContent implements Function4 {
    public final int variant;
    /**
     * Read with get at the index argument, so it must hold an entry for every index the list
     * composes; any other index throws.
     */
    public final List items;
    public final androidx.compose.runtime.snapshots.SnapshotStateMap header;
    public final boolean selected;
    public final String selectedId;
    public final Function1 onSelect;
    public final Function1 onClick;


    public TabItemContent(List items, androidx.compose.runtime.snapshots.SnapshotStateMap header, boolean selected, String selectedId, Function1 onSelect, Function1 onClick, int variant) {
        this.variant = variant;
        this.items = items;
        this.header = header;
        this.selected = selected;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        if (this.variant != 0) {
            androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
            int intValue = ((Number) obj2).intValue();
            Composer composer = (Composer) obj3;
            int intValue2 = ((Number) obj4).intValue();
            int dirty;
            // If the incoming flags hold neither 2 nor 4, the scope's state is computed here: 4 if
            // it changed, else 2. Likewise, 32 or 16 is computed for the index when the flags hold
            // neither 16 nor 32.
            if ((intValue2 & 6) == 0) {
                dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | intValue2;
            } else {
                dirty = intValue2;
            }
            if ((intValue2 & 48) == 0) {
                dirty |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
            }
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Skipping needs dirty & 0x93 to equal 146 (128 + 16 + 2) and a skipping composer. For
            // example, flags 128 with an unchanged scope and index gives 128 | 2 | 16 = 146, so
            // the row is skipped. Flags 0 gives 18, so the row always renders.
            if (((dirty & 0x93) != 146 || !composerImpl.getSkipping())) {
                TabItem item = (TabItem) this.items.get(intValue);
                // Must be matched by endReplaceGroup before leaving this branch. The key differs
                // from the one in the other branch (102092716).
                composerImpl.startReplaceGroup(105114317);
                androidx.compose.ui.Modifier baseModifier = p0.r_2.b;
                // In animateItem's parameter order, the two TweenSpec values serve fade-in and
                // fade-out and the SpringSpec serves placement. All three are rebuilt on every
                // composition of the row.
                androidx.compose.animation.core.TweenSpec fadeInSpec = r.e_2.s(200, 0, null, 6);
                androidx.compose.animation.core.TweenSpec fadeOutSpec = r.e_2.s(200, 0, null, 6);
                androidx.compose.animation.core.SpringSpec placementSpec = r.e_2.r(0.75F, 200.0F, null, 4);
                androidx.compose.foundation.lazy.LazyItemScope itemScopeImpl = itemScope;
                androidx.compose.ui.Modifier itemModifier = itemScopeImpl.animateItem(baseModifier, fadeInSpec, placementSpec, fadeOutSpec);
                String id = item.getId();
                // The body captures the item, the selected flag, the selected id, both callbacks
                // and this item scope. The TabItemBody variant is 1 here and 0 in the other
                // branch.
                l0.c_2 content = l0.d_2.e(-646041445, new TabItemBody(item, this.selected, this.selectedId, this.onSelect, this.onClick, itemScopeImpl, 1), composerImpl);
                AppHelpers.renderTabItem(itemModifier, id, this.header, content, composerImpl, 3072);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.skipToGroupEnd();
            }
        } else {
            androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
            int intValue3 = ((Number) obj2).intValue();
            Composer composer2 = (Composer) obj3;
            int intValue4 = ((Number) obj4).intValue();
            int dirty;
            if ((intValue4 & 6) == 0) {
                dirty = (((ComposerImpl) composer2).changed(itemScope) ? 4 : 2) | intValue4;
            } else {
                dirty = intValue4;
            }
            if ((intValue4 & 48) == 0) {
                dirty |= ((ComposerImpl) composer2).changed(intValue3) ? 32 : 16;
            }
            ComposerImpl composerImpl2 = (ComposerImpl) composer2;
            if (((dirty & 0x93) != 146 || !composerImpl2.getSkipping())) {
                TabItem item = (TabItem) this.items.get(intValue3);
                composerImpl2.startReplaceGroup(102092716);
                androidx.compose.ui.Modifier baseModifier = p0.r_2.b;
                androidx.compose.animation.core.TweenSpec fadeInSpec = r.e_2.s(200, 0, null, 6);
                androidx.compose.animation.core.TweenSpec fadeOutSpec = r.e_2.s(200, 0, null, 6);
                androidx.compose.animation.core.SpringSpec placementSpec = r.e_2.r(0.75F, 200.0F, null, 4);
                androidx.compose.foundation.lazy.LazyItemScope itemScopeImpl = itemScope;
                androidx.compose.ui.Modifier itemModifier = itemScopeImpl.animateItem(baseModifier, fadeInSpec, placementSpec, fadeOutSpec);
                String id = item.getId();
                l0.c_2 content = l0.d_2.e(-159039886, new TabItemBody(item, this.selected, this.selectedId, this.onSelect, this.onClick, itemScopeImpl, 0), composerImpl2);
                AppHelpers.renderTabItem(itemModifier, id, this.header, content, composerImpl2, 3072);
                composerImpl2.endReplaceGroup();
            } else {
                composerImpl2.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
