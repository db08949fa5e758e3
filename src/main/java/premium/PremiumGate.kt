package premium

/** The pro check the home asks before it opens the timeline from a widget or a notification. */
typealias PremiumGate = app.subscription.AlertRepository

suspend fun PremiumGate.isPremium(): Boolean = sync()
