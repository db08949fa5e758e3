// Shim: z.u0_2 is androidx.compose.foundation.layout.RowMeasurePolicy (internal), seen as the MeasurePolicy it implements.
package z

typealias u0_2 = androidx.compose.ui.layout.MeasurePolicy
