// Stand-in for RevenueCat's LogLevel (billing).
package com.revenuecat.purchases

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
