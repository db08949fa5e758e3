/*
 * Adapts a typed EditorScreenBundle handler to an untyped function, running it and then onDone.
 */
package app.tasks

import app.navigation.EditorScreenBundle

class ForwardThenInvoke(val block: (EditorScreenBundle) -> Unit, val onDone: () -> Unit, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        block(p1 as EditorScreenBundle)
        onDone()
        return Unit
    }
}
