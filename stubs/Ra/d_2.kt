// Shim: Ra.d_2 is kotlin.time.DurationUnit.
package Ra

typealias d_2 = kotlin.time.DurationUnit
