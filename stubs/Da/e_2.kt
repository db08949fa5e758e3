// Shim: Da.e_2 is kotlin-reflect's MemoizedFunctionToNotNull (the callers cast to it without type
// arguments).
package Da

typealias e_2 = kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull<Any?, Any>
