/*
 * A comparator whose kind picks what is compared: for kind 0 the TaskEntry sortKey, for 1 the Task
 * objects themselves, for 2 TaskAlert.time and for any other kind TaskAlert.offset. The result
 * comes from a9.n_2.q.
 */
package app.editor;

import app.entries.TaskEntry;
import app.model.TaskAlert;
import app.model.Task;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Elements are cast to the type that kind expects, so sorting elements of another type
        // fails with ClassCastException.
        switch (kind) {
            case 0:
                return a9.n_2.q(((TaskEntry) a).sortKey, ((TaskEntry) b).sortKey);
            case 1:
                return a9.n_2.q((Task) a, (Task) b);
            case 2:
                return a9.n_2.q(((TaskAlert) a).time, ((TaskAlert) b).time);
            default:
                return a9.n_2.q(((TaskAlert) a).offset, ((TaskAlert) b).offset);
        }
    }
}
