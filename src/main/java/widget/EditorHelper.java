/*
 * Static wrappers for newer editor and scroll calls.
 */
package widget;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class EditorHelper {

    public static void setContentVelocity(NestedScrollView view, float f7) {
        // A LinkageError, such as a method the platform lacks, is swallowed, so the call then does
        // nothing.
        try {
            view.setFrameContentVelocity(f7);
        } catch (LinkageError ignored) {
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean flag) {
        editorInfo.setStylusHandwritingEnabled(flag);
    }
}
