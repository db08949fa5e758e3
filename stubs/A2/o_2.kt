// Shim: A2.o_2 is androidx.glance.layout.HeightModifier.
package A2

typealias o_2 = androidx.glance.layout.HeightModifier
