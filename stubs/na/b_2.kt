// Shim: na.b_2 is kotlin-reflect's ClassId.
package na

typealias b_2 = kotlin.reflect.jvm.internal.impl.name.ClassId
