/*
 * Builds an EditorScreenBundle for the holder's task, passes it to the launcher function and then
 * calls onDone. kind chooses whether the editor opens as a copy or for editing.
 */
package app.ui;

import app.navigation.EditorMode;
import app.navigation.EditorScreenBundle;
import app.timeline3.TaskDetailsAndActions;
import app.tracking.DropSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Opens the editor for the task, either as a copy or for editing, then calls {@code onDone}.
 */
public final class CopyEditAction implements Function0 {
    public final int kind;

    public final Function1 launcher;

    public final TaskDetailsAndActions holder;

    public final String text;

    public final Function0 onDone;

    public CopyEditAction(Function1 launcher, TaskDetailsAndActions holder, String text, Function0 onDone, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.holder = holder;
        this.text = text;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 pairs EditorMode.COPY with DropSource.COPY_EDITOR. The task id from
                // holder.task and the text go into the bundle the same way in both branches.
                EditorScreenBundle bundle = new EditorScreenBundle(this.holder.task.getId(), EditorMode.COPY, DropSource.COPY_EDITOR, this.text, false, false, null, null);
                launcher.invoke(bundle);
                // onDone runs only after launcher returns, so if launcher throws, onDone is not
                // called.
                onDone.invoke();
                return Unit.INSTANCE;
            }
            // Every kind except 0 opens the editor in EDIT mode with DropSource.EDITOR.
            default: {
                EditorScreenBundle bundle = new EditorScreenBundle(this.holder.task.getId(), EditorMode.EDIT, DropSource.EDITOR, this.text, false, false, null, null);
                launcher.invoke(bundle);
                onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
