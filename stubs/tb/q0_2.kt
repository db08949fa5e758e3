// Shim: tb.q0_2 is kotlinx.serialization.internal.StringSerializer (a = its INSTANCE).
package tb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object q0_2 {
    @JvmField val a: KSerializer<String> = String.serializer()
}
