package app.injection

/** The component's provider of the object with a given index. */
typealias SwitchingProvider = ProviderFactory
