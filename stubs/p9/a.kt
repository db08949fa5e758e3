// Shim: p9.a is kotlin.coroutines.intrinsics.CoroutineSingletons (internal enum; only COROUTINE_SUSPENDED is used).
package p9

object a {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
