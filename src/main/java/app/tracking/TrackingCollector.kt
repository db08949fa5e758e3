package app.tracking

/** Tracks the routes it collects as screens (kind 1: the home screen's tabs). */
typealias TrackingCollector = app.injection.RouteNavigationCollector
