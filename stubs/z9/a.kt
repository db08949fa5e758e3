// Shim: z9.a is kotlin.Function0 (kotlin.jvm.functions.Function0 on the JVM).
package z9

typealias a = Function0<Any?>
