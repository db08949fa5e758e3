package resources

/** The application component's resource reader. */
typealias ResourceReader = app.resources.ResourceReader
