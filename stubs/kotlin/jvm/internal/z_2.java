// Shim: kotlin.jvm.internal.z_2 is kotlin.jvm.internal.Ref.ObjectRef (final, so re-declared here with its one field,
// element, under its R8 name m).
package kotlin.jvm.internal;

public final class z_2 implements java.io.Serializable {
    public Object m;

    @Override
    public String toString() {
        return String.valueOf(m);
    }
}
