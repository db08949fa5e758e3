package app.insights

/** The view model ServiceFactory builds at index 9 from the preferences: the appearance settings'. */
typealias InsightsViewModel = app.settings.appearance.AppearanceViewModel
