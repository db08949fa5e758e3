// Shim: T7.a is io.github.jan.supabase.logging.LogLevel.
package T7

typealias a = io.github.jan.supabase.logging.LogLevel
