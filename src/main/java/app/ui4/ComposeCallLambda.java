/*
 * Stores every argument of one SlotLayout.render call in final fields and replays that call when
 * invoked as a two-argument function with a Composer and an Integer. The constructor only stores
 * values. invoke reads them back, derives two flag words from changedFlags and defaultFlags
 * through d0.b_2.G, and passes everything to SlotLayout.render in the order the constructor
 * received it. It then returns k9.C_2.a. The fields never change, so each invocation renders with
 * the same captured arguments.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {

    public final Function0 owner;
    public final Function2 content;
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long disabledColor;
    public final long shadowColor;
    public final float elevation;
    public final androidx.compose.ui.window.DialogProperties textStyle;
    /**
     * invoke never passes changedFlags or defaultFlags directly, only after d0.b_2.G, and
     * changedFlags gets its lowest bit set first.
     */
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Passed unchanged as the last argument of SlotLayout.render.
     */
    public final int index;

    public ComposeCallLambda(Function0 owner, Function2 content, androidx.compose.ui.Modifier modifier, Function2 header, Function2 footer, Function2 leadingIcon, Function2 trailingIcon, androidx.compose.ui.graphics.Shape shape, long backgroundColor, long contentColor, long disabledColor, long shadowColor, float elevation, androidx.compose.ui.window.DialogProperties textStyle, int changedFlags, int defaultFlags, int index) {
        this.owner = owner;
        this.content = content;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.shadowColor = shadowColor;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).intValue();

        int i = this.changedFlags;
        // Setting bit 0 before G turns changedFlags 6 into 7 and leaves 7 as 7, so the lowest bit
        // is always on going into G.
        int changed = d0.b_2.G(i | 1);
        int changed1 = d0.b_2.G(this.defaultFlags);
        androidx.compose.ui.window.DialogProperties style = this.textStyle;
        Function0 ownerValue = this.owner;
        Function2 contentValue = this.content;
        androidx.compose.ui.Modifier modifierValue = this.modifier;
        Function2 headerValue = this.header;
        Function2 footerValue = this.footer;
        Function2 leadingValue = this.leadingIcon;
        Function2 trailingValue = this.trailingIcon;
        androidx.compose.ui.graphics.Shape shape = this.shape;

        long background = this.backgroundColor;
        long contentTint = this.contentColor;
        int indexValue = this.index;
        long disabled = this.disabledColor;
        long shadow = this.shadowColor;
        long shadowTint = shadow;
        // Argument order matters here: disabledColor comes before shadowColor, and the Composer c
        // sits between style and the three int values.
        SlotLayout.render(ownerValue, contentValue, modifierValue, headerValue, footerValue, leadingValue, trailingValue, shape, background, contentTint, disabled, shadowTint, this.elevation, style, c, changed, changed1, indexValue);

        return k9.C_2.a;
    }
}
