package app.tasks;

import java.util.List;
import kotlin.collections.EmptyList;

public abstract class TabSource {
    public abstract String getTitle();

    /**
     * Defaults to an empty list; subclasses that have items override this.
     */
    public List getItems() {
        return EmptyList.INSTANCE;
    }
}
