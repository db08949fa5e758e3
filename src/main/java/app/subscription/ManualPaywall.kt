/*
 * Paywall variant that wraps another paywall state, such as a Failure.
 */
package app.subscription

data class ManualPaywall(val state: PaywallState) : Paywall()
