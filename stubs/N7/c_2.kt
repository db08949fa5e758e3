// Shim: N7.c_2 holds the Auth plugin provider (io.github.jan.supabase.auth.Auth.Companion).
package N7

import io.github.jan.supabase.auth.Auth

object c_2 {
    val a_2: Auth.Companion = Auth
}
