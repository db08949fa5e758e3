// Stand-in for ConfigCat's Hooks (not served here): the client-ready listeners and the last state told.
package V

import i4.e_2

class t6_2 {
    private val readyListeners = mutableListOf<(e_2) -> Unit>()

    /** The last client cache state told to the listeners. */
    var state: e_2? = null
        private set

    fun addOnClientReady(listener: (e_2) -> Unit) {
        readyListeners += listener
    }

    /** Tells the listeners the client is ready with [state]. */
    fun a(state: e_2) {
        this.state = state
        readyListeners.forEach { it(state) }
    }
}
