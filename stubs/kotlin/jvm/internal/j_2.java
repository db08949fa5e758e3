// Shim: kotlin.jvm.internal.j_2 is kotlin.jvm.internal.FunctionReferenceImpl (a subclass: Kotlin sources can't
// declare a typealias in kotlin.*). The second constructor is the bound one, in R8's reordered parameter order.
package kotlin.jvm.internal;

public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
