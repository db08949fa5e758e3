package P9

import app.notifications2.NotificationsDatabase
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EmptyPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * The two memoized lookups of NotificationsDatabase as kotlin-reflect's not-found classes: kind 0
 * gives the empty package of a package name, kind 1 a placeholder class for a class request, placed
 * in its outer class or its package.
 */
class C_2(private val owner: NotificationsDatabase, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        if (kind == 0) {
            return EmptyPackageFragmentDescriptor(owner.module as ModuleDescriptor, p1 as FqName)
        }
        val request = p1 as D_2
        val classId = request.classId
        if (classId.isLocal) throw UnsupportedOperationException("Unresolved local class: $classId")
        val counts = request.typeParametersCount
        val outer = classId.outerClassId
        val container = if (outer != null) {
            owner.resolveClass(outer, counts.drop(1).toMutableList())
        } else {
            (owner.cache as Da.e_2).invoke(classId.packageFqName) as DeclarationDescriptor
        }
        return NotFoundClasses.MockClassDescriptor(
            owner.database as StorageManager,
            container,
            classId.shortClassName,
            classId.isNestedClass,
            counts.firstOrNull() as Int? ?: 0,
        )
    }
}
