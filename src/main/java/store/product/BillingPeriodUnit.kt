/*
 * Lists the four billing period units, from shortest to longest.
 */
package store.product

enum class BillingPeriodUnit { DAY, WEEK, MONTH, YEAR }
