// Shim: z9.n_2 is kotlin.Function2 (kotlin.jvm.functions.Function2 on the JVM).
package z9

typealias n_2 = Function2<Any?, Any?, Any?>
