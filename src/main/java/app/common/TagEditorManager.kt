package app.common

import androidx.compose.runtime.DisposableEffectResult

/** Kind 9: when an inbox row leaves the list, its bounds are dropped from the map they are kept in. */
class TagEditorManager(val kind: Int, val map: MutableMap<String, *>, val key: String) : DisposableEffectResult {
    override fun dispose() {
        map.remove(key)
    }
}
