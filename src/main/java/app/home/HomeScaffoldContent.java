/*
 * Composable content for the home screen scaffold. It reads the current color scheme, derives one
 * color from it, and passes that color into A4_2.a along with a HomeScaffoldBody built from all of
 * its fields. The fields are captured at construction and handed on unchanged. The body therefore
 * sees the same navigator, editor, callbacks, states, drag bounds and snackbar host each time this
 * lambda recomposes.
 */
package app.home;

import V.A0_2;
import V.A4_2;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.ColorScheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.task.DragBounds;
import app.ui.compose4.Editor;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScaffoldContent implements Function2 {

    public final PlannerNavigator navigator;
    public final Editor editor;
    public final Function1 onOpen;
    public final androidx.compose.runtime.MutableState selectionState;
    public final Function1 onSelect;
    public final Function1 onShow;
    public final androidx.compose.runtime.MutableState overlayState;
    public final DragBounds dragBounds;
    public final SnackbarHostState hostState;

    public HomeScaffoldContent(PlannerNavigator plannerNavigator, Editor editor, Function1 function1, androidx.compose.runtime.MutableState selectionState, Function1 function12, Function1 function13, androidx.compose.runtime.MutableState overlayState, DragBounds dragBounds, SnackbarHostState f5_2Var) {
        HomeTab homeTab = HomeTab.INBOX;
        this.navigator = plannerNavigator;
        this.editor = editor;
        this.onOpen = function1;
        this.selectionState = selectionState;
        this.onSelect = function12;
        this.onShow = function13;
        this.overlayState = overlayState;
        this.dragBounds = dragBounds;
        this.hostState = f5_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer is skipping, nothing
        // changed, so skipToGroupEnd keeps the previous output. Otherwise the content is emitted.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            androidx.compose.runtime.ProvidableCompositionLocal colorLocal = A0_2.a;
            // Reading the color through consume ties this content to the color scheme local, so a
            // theme change recomposes it.
            long color = V.Y0_2Kt.getN((ColorScheme) ((ComposerImpl) composer).consume(colorLocal));
            HomeTab inboxTab = HomeTab.INBOX;
            A4_2.a(null, null, null, null, null, 0, color, 0L, null, l0.d_2.e(-2127770580, new HomeScaffoldBody(this.navigator, this.editor, this.onOpen, this.selectionState, this.onSelect, this.onShow, this.overlayState, this.dragBounds, this.hostState), composer), composer, 805306368, 447);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
