// Shim: H.f_2 is androidx.compose.foundation.shape.RoundedCornerShape.
package H

typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
