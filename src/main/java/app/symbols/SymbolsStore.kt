package app.symbols

/** The task symbols store of the application component. */
typealias SymbolsStore = events.EventStore

typealias Symbol = events.Symbol

typealias SymbolCategory = events.SymbolCategory
