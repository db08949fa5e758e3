/*
 * Builds three static c_2 objects at class load, wrapping ComposableSlot kinds 0, 1 and 2 with
 * fixed integers and false.
 */
package app.settings;

import l0.c_2;

public abstract class ComposableLambdas {
    public static final c_2 firstLambda = new c_2(-1765680835, ComposableSlot.IconLabelA, false);
    public static final c_2 secondLambda = new c_2(-438105114, ComposableSlot.IconOnly, false);
    public static final c_2 thirdLambda = new c_2(1606929632, ComposableSlot.EmptyPlaceholder, false);
}
