// Shim: z.F_2 is androidx.compose.foundation.layout.ExcludeInsets (internal); built through the public WindowInsets.exclude.
package z

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude

/** ExcludeInsets(included, excluded) */
fun F_2(included: WindowInsets, excluded: WindowInsets): WindowInsets = included.exclude(excluded)
