// Stand-in for ConfigCat's LogLevel (not served here).
package k4

enum class b_2 { DEBUG, INFO, WARNING, ERROR, NO_LOG }
