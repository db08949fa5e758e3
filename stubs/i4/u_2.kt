// Stand-in for ConfigCat's DataGovernance (not served here).
package i4

enum class u_2 { GLOBAL, EU_ONLY }
