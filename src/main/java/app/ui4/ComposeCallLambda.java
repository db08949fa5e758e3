package app.ui4;

/**
 * Holds every argument of one SlotLayout.render call so that invoking it later repeats that call
 * with the same values; only the composer comes from the caller.
 */
public final class ComposeCallLambda implements z9.n_2 {

    public final z9.a owner;
    public final z9.n_2 content;
    public final p0.u_2 modifier;
    public final z9.n_2 header;
    public final z9.n_2 footer;
    public final z9.n_2 leadingIcon;
    public final z9.n_2 trailingIcon;
    public final w0.Q_2 shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long disabledColor;
    public final long shadowColor;
    public final float elevation;
    public final q1.s_2 textStyle;
    public final int changedFlags;
    public final int defaultFlags;
    public final int index;

    public ComposeCallLambda(z9.a owner, z9.n_2 content, p0.u_2 modifier, z9.n_2 header, z9.n_2 footer, z9.n_2 leadingIcon, z9.n_2 trailingIcon, w0.Q_2 shape, long backgroundColor, long contentColor, long disabledColor, long shadowColor, float elevation, q1.s_2 textStyle, int changedFlags, int defaultFlags, int index) {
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
        // The second argument is unboxed and discarded; the flag words come from the captured
        // fields instead.
        d0.n_2 c = (d0.n_2) arg1;
        ((Integer) arg2).intValue();

        int i = this.changedFlags;
        // The low bit of changedFlags is always set before it is passed on; defaultFlags is passed
        // without that change.
        int changed = d0.b_2.G(i | 1);
        int changed1 = d0.b_2.G(this.defaultFlags);
        q1.s_2 style = this.textStyle;
        z9.a ownerValue = this.owner;
        z9.n_2 contentValue = this.content;
        p0.u_2 modifierValue = this.modifier;
        z9.n_2 headerValue = this.header;
        z9.n_2 footerValue = this.footer;
        z9.n_2 leadingValue = this.leadingIcon;
        z9.n_2 trailingValue = this.trailingIcon;
        w0.Q_2 shape = this.shape;

        long background = this.backgroundColor;
        long contentTint = this.contentColor;
        int indexValue = this.index;
        long disabled = this.disabledColor;
        long shadow = this.shadowColor;
        long shadowTint = shadow;
        // The four colours are all long, so a reordering here still compiles but silently swaps
        // colours; keep this order the same as render's parameter list.
        SlotLayout.render(ownerValue, contentValue, modifierValue, headerValue, footerValue, leadingValue, trailingValue, shape, background, contentTint, disabled, shadowTint, this.elevation, style, c, changed, changed1, indexValue);

        return k9.C_2.a;
    }
}
