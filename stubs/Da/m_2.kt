// Shim: Da.m_2 is kotlin-reflect's LockBasedStorageManager; d is its package name (PACKAGE_NAME,
// private in the library).
package Da

open class m_2(debugText: String) : kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager(debugText) {

    /** createMemoizedFunction. */
    fun <K, V : Any> b(compute: (K) -> V): kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull<K, V> =
        createMemoizedFunction(compute)

    companion object {
        @JvmField
        val d: String = "kotlin.reflect.jvm.internal.impl.storage"
    }
}
