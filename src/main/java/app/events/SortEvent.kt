package app.events

/** The paywall's package source, under the name the paywall view model gives it. */
typealias SortEvent = app.common.DataSource
