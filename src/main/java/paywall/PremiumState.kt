package paywall

/** Whether the home offers the premium plans: NONE for a pro user, OFFER otherwise. */
enum class PremiumState { NONE, OFFER }
