package app.events

/** The duration slider thumb's label: the text of the chosen tier. */
class ComposeHelpers(val text: String)
