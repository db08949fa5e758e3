// Shim: kotlin.jvm.internal.y_2 is kotlin.jvm.internal.Ref.LongRef (final, so re-declared here with its one field,
// element, under its R8 name m).
package kotlin.jvm.internal;

public final class y_2 implements java.io.Serializable {
    public long m;

    @Override
    public String toString() {
        return String.valueOf(m);
    }
}
