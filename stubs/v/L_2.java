// Shim: v.L_2 is foundation's DragGestureDetectorKt; a_2 is its first static field, mouseSlop
// (0.125.dp), which is private there: its value.
package v;

public final class L_2 {
    private L_2() {}

    public static final float a_2 = 0.125f;
}
