// Shim: z9.q_2 is kotlin.Function5 (kotlin.jvm.functions.Function5 on the JVM).
package z9

typealias q_2 = Function5<Any?, Any?, Any?, Any?, Any?, Any?>
