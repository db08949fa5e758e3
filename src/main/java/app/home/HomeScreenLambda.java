/*
 * Composable slot lambda for one HomeTab; its kind picks what it draws. Kind 0 draws the tab's
 * icon, kind 1 its selected icon, and any other kind its label as text. Both icon kinds pass the
 * label string along with the painter into y2_2.a.
 */
package app.home;

import V.I5_2;
import V.y2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {

    public final int kind;
    public final HomeTab tab;

    public HomeScreenLambda(HomeTab homeTab, int kind) {
        this.kind = kind;
        this.tab = homeTab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags are 2 and the composer is skipping,
                // the previous output is kept. This applies to every kind.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    HomeTab homeTab = this.tab;
                    y2_2.a(Gb.k_2.O(homeTab.icon, composer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(homeTab.label, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    HomeTab homeTab2 = this.tab;
                    // Same call as kind 0, except that the painter comes from selectedIcon.
                    y2_2.a(Gb.k_2.O(homeTab2.selectedIcon, composer2, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(homeTab2.label, composer2, 0), null, 0L, composer2, 0, 12);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // The text kind resolves the label resource on each composition and draws no
                    // icon.
                    I5_2.d(androidx.compose.ui.res.StringResources_androidKt.stringResource(this.tab.label, composer3, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
