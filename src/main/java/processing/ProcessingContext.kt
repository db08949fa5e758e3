package processing

/** The DI graph's provider 5 builds the context holder under this name. */
typealias ProcessingContext = notifier.SaveTask
