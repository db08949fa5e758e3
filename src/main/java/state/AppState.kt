package state

/** The application component's holder of timeline navigation requests (provider 13). */
typealias AppState = app.timeline.TimelineNavigationEventHolder
