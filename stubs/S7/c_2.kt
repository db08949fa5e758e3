// Shim: S7.c_2 is io.github.jan.supabase.exceptions.RestException: n = its error code.
package S7

import io.github.jan.supabase.exceptions.RestException

typealias c_2 = RestException

val RestException.n: String get() = error
