// Shim: Qa.m_2 is kotlin.text.MatcherMatchResult (internal; reached through its interface MatchResult; b = range).
package Qa

typealias m_2 = kotlin.text.MatchResult

/** MatchResult.range. */
fun MatchResult.b(): IntRange = range
