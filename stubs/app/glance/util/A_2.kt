// Shim: app.glance.util.A_2 is androidx.compose.foundation.BorderStroke (R8 filed it under an app package).
package app.glance.util

typealias A_2 = androidx.compose.foundation.BorderStroke
