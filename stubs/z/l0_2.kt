// Shim: z.l0_2 is androidx.compose.foundation.layout.PaddingValuesElement (internal): the element of Modifier.padding(PaddingValues), built through that public function.
package z

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class l0_2(paddingValues: PaddingValues) : Modifier by Modifier.padding(paddingValues)
