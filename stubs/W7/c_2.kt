// Shim: W7.c_2 holds the Postgrest plugin provider (io.github.jan.supabase.postgrest.Postgrest.Companion).
package W7

import io.github.jan.supabase.postgrest.Postgrest

object c_2 {
    val b: Postgrest.Companion = Postgrest
}
