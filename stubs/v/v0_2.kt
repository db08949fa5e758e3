// Shim: v.v0_2 is androidx.compose.foundation.gestures.Orientation.
package v

typealias v0_2 = androidx.compose.foundation.gestures.Orientation
