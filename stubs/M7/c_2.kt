// Shim: M7.c_2 is supabase-kt's R8-merged config lambdas: kind 1 an empty plugin config, kind 12 the default
// Json builder of its serializer.
package M7

import kotlinx.serialization.json.JsonBuilder

class c_2(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (kind == 12) {
            (p1 as JsonBuilder).ignoreUnknownKeys = true
        }
    }
}
