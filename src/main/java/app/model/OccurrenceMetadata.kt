package app.model

/** Extra values of an occurrence that the app keeps but does not read. */
data class OccurrenceMetadata(val values: Map<String, String> = emptyMap())
