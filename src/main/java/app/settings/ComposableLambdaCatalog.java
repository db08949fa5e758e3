/*
 * Builds ten static c_2 objects once at class load, each from a fixed integer, one content body
 * and false. Six wrap ComposableSlot constants and four wrap TextButtonContent constants. The
 * TextButtonContent constants do not appear in FIRST-to-FOURTH order across the fields.
 */
package app.settings;

import l0.c_2;

public abstract class ComposableLambdaCatalog {
    public static final c_2 firstLambda = new c_2(1201120860, ComposableSlot.DialogContent, false);
    public static final c_2 secondLambda = new c_2(1429895681, ComposableSlot.PaddedIconLabel, false);
    public static final c_2 thirdLambda = new c_2(922063482, ComposableSlot.TintedIconLabel, false);
    public static final c_2 fourthLambda = new c_2(1096697335, ComposableSlot.SpacerOnly, false);
    public static final c_2 fifthLambda = new c_2(-1497791695, ComposableSlot.TintedIconLabelAlt, false);
    public static final c_2 sixthLambda = new c_2(1747157073, TextButtonContent.SECOND, false);
    public static final c_2 seventhLambda = new c_2(-1066722352, ComposableSlot.Spacer, false);
    public static final c_2 eighthLambda = new c_2(-1295342032, TextButtonContent.THIRD, false);
    public static final c_2 ninthLambda = new c_2(-934467559, TextButtonContent.FOURTH, false);
    public static final c_2 tenthLambda = new c_2(862982904, TextButtonContent.FIRST, false);
}
