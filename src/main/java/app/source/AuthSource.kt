package app.source

/** Where an authenticated session came from (Supabase's SessionSource). */
typealias AuthSource = io.github.jan.supabase.auth.status.SessionSource
