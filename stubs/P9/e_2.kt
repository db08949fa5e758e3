// Shim: P9.e_2 is kotlin-reflect's ClassDescriptor.
package P9

typealias e_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
