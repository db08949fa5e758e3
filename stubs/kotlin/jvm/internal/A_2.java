// Shim: kotlin.jvm.internal.A_2 is kotlin.jvm.internal.Reflection (a = its factory, b = getOrCreateKotlinClass;
// KClass.n() = simpleName is in G9/d_2.kt). Java, as Kotlin sources can't declare kotlin.* packages.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class A_2 {
    public static final A_2 a = new A_2();

    /** ReflectionFactory.getOrCreateKotlinClass(jClass). */
    public KClass<?> b(Class<?> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
