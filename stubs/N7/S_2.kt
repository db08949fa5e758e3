// Shim: N7.S_2 is io.github.jan.supabase.auth.SignOutScope (GLOBAL, LOCAL, OTHERS).
package N7

typealias S_2 = io.github.jan.supabase.auth.SignOutScope
