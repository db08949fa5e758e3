// Shim: z.x_2 is androidx.compose.foundation.layout.ColumnMeasurePolicy (internal), seen as the MeasurePolicy it implements.
package z

typealias x_2 = androidx.compose.ui.layout.MeasurePolicy
