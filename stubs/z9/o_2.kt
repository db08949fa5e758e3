// Shim: z9.o_2 is kotlin.Function3 (kotlin.jvm.functions.Function3 on the JVM).
package z9

typealias o_2 = Function3<Any?, Any?, Any?, Any?>
