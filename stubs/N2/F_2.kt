// Shim: N2.F_2 is androidx.navigation.NavGraphBuilder.
package N2

typealias F_2 = androidx.navigation.NavGraphBuilder
