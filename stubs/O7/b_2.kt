// Shim: O7.b_2 is io.github.jan.supabase.auth.exception.AuthRestException: m = its error code,
// o = its description.
package O7

import io.github.jan.supabase.auth.exception.AuthRestException

typealias b_2 = AuthRestException

val AuthRestException.m: String get() = error

val AuthRestException.o: String get() = errorDescription
