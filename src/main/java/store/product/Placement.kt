package store.product

/** Where the paywall was opened from: the placementId of its route, and the label analytics get. */
enum class Placement(val id: String, val label: String) {
    Settings("settings", "settings"),
    Onboarding("onboarding", "onboarding"),
    Widget("widget", "widget"),
    TaskNotification("task_notification", "task_notification"),
}
