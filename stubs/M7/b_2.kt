// Shim: M7.b_2 is io.github.jan.supabase.SupabaseClient.
package M7

typealias b_2 = io.github.jan.supabase.SupabaseClient
