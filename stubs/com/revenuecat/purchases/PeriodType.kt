// Stand-in for RevenueCat's PeriodType and Store (billing).
package com.revenuecat.purchases

enum class PeriodType { NORMAL, INTRO, TRIAL, PREPAID }

enum class Store { APP_STORE, MAC_APP_STORE, PLAY_STORE, STRIPE, PROMOTIONAL, UNKNOWN_STORE, AMAZON, RC_BILLING, EXTERNAL }
