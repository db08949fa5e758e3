// Shim: z9.p_2 is kotlin.Function4 (kotlin.jvm.functions.Function4 on the JVM).
package z9

typealias p_2 = Function4<Any?, Any?, Any?, Any?, Any?>
