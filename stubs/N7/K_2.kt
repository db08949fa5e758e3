// Shim: N7.K_2 is io.github.jan.supabase.auth.OtpType.Email (EMAIL, SIGNUP, …).
package N7

typealias K_2 = io.github.jan.supabase.auth.OtpType.Email
