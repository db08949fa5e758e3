package app.energy

/** A survey the timeline may show as a card: its id and the page it opens. */
data class Survey(val id: String, val url: String)
