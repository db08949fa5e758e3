// Shim: L4.b_2 is kotlin.NoWhenBranchMatchedException (a subclass, so Java's `new L4.b_2()` works too).
package L4

open class b_2 : NoWhenBranchMatchedException()
