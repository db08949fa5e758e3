/*
 * Stores the arguments of one ShapedContent.render call and replays it when invoked with a
 * Composer and an Integer, returning k9.C_2.a. The flag word passed on is changedFlags with bit 0
 * set, run through d0.b_2.G. The Integer argument is unboxed and discarded, so any other type
 * throws ClassCastException.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;

public final class ShapedLambda implements Function2 {

    public final androidx.compose.ui.text.TextStyle painter;
    public final long color;
    public final Function2 innerContent;
    public final long borderColor;
    public final long contentColor;
    public final float elevation;
    public final z.m0_2 typography;
    public final int changedFlags;

    public ShapedLambda(androidx.compose.ui.text.TextStyle painter, long color, Function2 innerContent, long borderColor, long contentColor, float elevation, z.m0_2 typography, int changedFlags) {
        // The default content lambda is read here but not used.
        l0.c_2 defaults = T8.T_2.a;
        this.painter = painter;
        this.color = color;
        this.innerContent = innerContent;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.typography = typography;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).intValue();
        int i = this.changedFlags;
        // Bit 0 is forced on before G, so changedFlags 4 becomes 5 while 5 stays 5.
        int changed = d0.b_2.G(i | 1);
        l0.c_2 defaults = T8.T_2.a;
        float elevation = this.elevation;
        z.m0_2 typography = this.typography;
        // The Composer goes in eighth, between typography and the derived flags.
        ShapedContent.render(this.painter, this.color, this.innerContent, this.borderColor, this.contentColor, elevation, typography, c, changed);
        return k9.C_2.a;
    }
}
