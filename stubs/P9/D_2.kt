// Shim: P9.D_2 is kotlin-reflect's NotFoundClasses.ClassRequest (private in the library, so written
// out here with its two components).
package P9

data class D_2(val classId: kotlin.reflect.jvm.internal.impl.name.ClassId, val typeParametersCount: List<Any?>)
