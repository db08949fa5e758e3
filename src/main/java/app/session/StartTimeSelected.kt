package app.session

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.StateFlow

/** The Supabase Auth plugin, as TimelineComposables.requireAuthPlugin returns it. */
typealias StartTimeSelected = Auth

/** The session status of the plugin. */
val StartTimeSelected.userState: StateFlow<SessionStatus>
    get() = sessionStatus
