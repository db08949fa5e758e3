package offer

/** A way to start a subscription: its base plan, a free trial or an intro price. */
abstract class SubscriptionOffer
