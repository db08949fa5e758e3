// Shim: z.z_2 is androidx.compose.foundation.layout.ColumnScopeInstance (a_2 = its INSTANCE).
package z;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class z_2 {
    private z_2() {}

    public static final ColumnScope a_2 = ColumnScopeInstance.INSTANCE;
}
