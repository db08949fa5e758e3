package planner

import io.github.jan.supabase.SupabaseClient
import io.sentry.android.core.internal.gestures.g_2
import kotlinx.coroutines.CoroutineDispatcher

/** The cloud tables of the planner, reached through the Supabase client. */
class PlannerRemoteSource(
    val client: SupabaseClient,
    val logger: g_2,
    val dispatcher: CoroutineDispatcher,
)
