// Shim: accessibility.ViewCommand is androidx.core.view.accessibility.AccessibilityViewCommand (in its one-argument form).
package accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

interface ViewCommand : AccessibilityViewCommand {
    fun perform(view: View): Boolean

    /**
     * Drops the command arguments, which AccessibilityViewCommand's own perform receives.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = perform(view)
}
