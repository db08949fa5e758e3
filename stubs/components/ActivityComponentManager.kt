// Shim: components.ActivityComponentManager is Hilt's ActivityComponentManager (kind 0) merged with its
// ActivityRetainedComponentManager (kind 1); the component comes from Hilt's own manager.
package components

import androidx.activity.ComponentActivity
import dagger.hilt.internal.GeneratedComponentManager

class ActivityComponentManager(@JvmField val owner: ComponentActivity, @JvmField val kind: Int) : GeneratedComponentManager<Any> {
    private val manager by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(owner) }

    /** Kind 0: its retained-component manager (a kind 1); kind 1: the activity, the retained component's context. */
    val delegate: Any
        get() = if (kind == 0) ActivityComponentManager(owner, 1) else owner

    /** The activity component (kind 0). */
    override fun generatedComponent(): Any = manager.generatedComponent()
}
