// Shim: V.j6_2 is androidx.compose.material3.TypographyKt (a = LocalTypography).
package V;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class j6_2 {
    private j6_2() {}

    /** LocalTypography */
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
