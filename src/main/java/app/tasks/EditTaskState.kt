package app.tasks

import io.github.jan.supabase.auth.providers.builtin.OTP

/** The one-time code request's settings for [email] (kind 16: an account is created for a new address). */
class EditTaskState(val email: String, val kind: Int) : (OTP.Config) -> Unit {
    override fun invoke(config: OTP.Config) {
        config.email = email
        config.createUser = kind == 16
    }
}
