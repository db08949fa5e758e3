package app.banner

/** Whether the home's sync-issue banner is shown. */
sealed interface IssueBannerState

data object ShownIssueBanner : IssueBannerState
