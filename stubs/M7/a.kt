// Shim: M7.a holds supabase-kt's default log level (SupabaseClientBuilder.defaultLogLevel's default).
package M7

import io.github.jan.supabase.logging.LogLevel

object a {
    var b: LogLevel = LogLevel.INFO
}
