package app.ui.compose4

import io.github.jan.supabase.postgrest.Postgrest

/** Account requests the REST plugin sends. */
object AccountRequests {
    /** Deletes the signed-in user's account and cloud data (the delete_user function). */
    @JvmStatic
    suspend fun deleteAccount(rest: Postgrest) {
        rest.rpc("delete_user")
    }
}
