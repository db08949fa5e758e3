/*
 * Holds one screen view keyed by path, with property maps and a 0.1 default sample rate.
 */
package app.tracking

data class Screen(
    val path: String,
    val properties: Map<String, Any?> = emptyMap(),
    val personProperties: Map<String, Any?> = emptyMap(),
    val personSetOnceProperties: Map<String, Any?> = emptyMap(),
    val sampleRate: Double = 0.1
) {
    /**
     * The path doubles as the screen name.
     */
    val name: String get() = path
    val userProperties: Map<String, Any?> get() = personProperties
    val userPropertiesSetOnce: Map<String, Any?> get() = personSetOnceProperties
}
