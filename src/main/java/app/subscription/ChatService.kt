package app.subscription

/** The answer to a customer-info request when the customer has an active entitlement (pro). */
object ChatService
