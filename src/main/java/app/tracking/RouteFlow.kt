package app.tracking

/** The routes of a navigation back stack, as the home screen's tracking reads them. */
typealias RouteFlow = app.injection.RouteFlow
