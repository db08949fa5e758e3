// Shim: z9.k_2 is kotlin.Function1 (kotlin.jvm.functions.Function1 on the JVM).
package z9

typealias k_2 = Function1<Any?, Any?>
