// Shim: Da.m_2 is kotlin-reflect's LockBasedStorageManager; d is its package name (PACKAGE_NAME,
// private in the library).
package Da

open class m_2(debugText: String) : kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager(debugText) {

    companion object {
        @JvmField
        val d: String = "kotlin.reflect.jvm.internal.impl.storage"
    }
}
