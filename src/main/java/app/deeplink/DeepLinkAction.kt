package app.deeplink

/**
 * The home actions a link can ask for in its `action` parameter (read by app.home.HomeActionHandler).
 */
enum class DeepLinkAction {
    OpenInbox,
    OpenSettings,
    OpenTimeline,
    OpenEditor,
}
