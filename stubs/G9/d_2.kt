// Shim: G9.d_2 is kotlin.reflect.KClass (n = simpleName, as ClassReference.getSimpleName).
package G9

typealias d_2 = kotlin.reflect.KClass<*>

/** KClass.simpleName. */
fun kotlin.reflect.KClass<*>.n(): String? = simpleName
