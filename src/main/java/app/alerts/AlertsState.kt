package app.alerts

/** The reminder defaults screen: loading, or the loaded Alerts. */
sealed class AlertsState

object AlertsLoading : AlertsState()
