// Shim: F9.i is kotlin.ranges.IntRange (m, n = IntProgression's first and last fields).
package F9

typealias i = kotlin.ranges.IntRange

/** IntProgression.first. */
val IntProgression.m: Int get() = first

/** IntProgression.last. */
val IntProgression.n: Int get() = last
