// Shim: P9.A_2 is kotlin-reflect's ModuleDescriptor.
package P9

typealias A_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
