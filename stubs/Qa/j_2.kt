// Shim: Qa.j_2 is kotlin.text.MatchResult.
package Qa

typealias j_2 = kotlin.text.MatchResult
