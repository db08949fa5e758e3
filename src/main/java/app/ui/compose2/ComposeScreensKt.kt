package app.ui.compose2

import app.tasks.EditTaskState
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.providers.builtin.OTP

/** The e-mail code requests of the Auth plugin. */
object ComposeScreensKt {
    /** Asks the server to send a one-time code to the e-mail in [config]. */
    suspend fun signIn(auth: Auth, config: EditTaskState) {
        auth.signInWith(OTP) { config(this) }
    }

    /** Verifies the code sent to [email]; the session is saved on success. */
    suspend fun verifyOtp(auth: Auth, type: OtpType.Email, code: String, email: String) {
        auth.verifyEmailOtp(type, email, code)
    }
}
