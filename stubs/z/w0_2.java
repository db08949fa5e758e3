// Shim: z.w0_2 is androidx.compose.foundation.layout.RowScopeInstance (a_2 = its INSTANCE).
package z;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class w0_2 {
    private w0_2() {}

    public static final RowScope a_2 = RowScopeInstance.INSTANCE;
}
