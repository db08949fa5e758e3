// Shim: Da.p_2 is kotlin-reflect's StorageManager.
package Da

typealias p_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
