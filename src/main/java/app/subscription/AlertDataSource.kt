/*
 * Turns a RevenueCat package into the app's StructuredProPackage. Lifetime packages and products
 * without a period become in-app purchases. The rest become subscriptions whose base plan, and
 * free trial when present, carry a Pricing that reads the ISO 8601 period and formats a per-month
 * price in clockConfig's locale.
 */
package app.subscription

import app.config.ClockConfig
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Period
import java.text.NumberFormat
import java.util.Currency
import resources.ResourceReader
import store.product.BasePlan
import store.product.BillingPeriodUnit
import store.product.FreeTrial
import store.product.PackageType
import store.product.Pricing
import store.product.RcPackageData
import store.product.StructuredProInApp
import store.product.StructuredProPackage
import store.product.StructuredProSubscription

typealias PackageMapper = AlertDataSource

/** Maps a store package to the app's pro package, with its price per month in the user's locale. */
class AlertDataSource(private val resourceReader: ResourceReader, private val clockConfig: ClockConfig) {

    fun map(pkg: Package): StructuredProPackage {
        val product = pkg.product
        val data = RcPackageData(pkg)
        // A missing period is handled like lifetime, so one-off products never reach pricing.
        val proProduct = if (pkg.packageType == com.revenuecat.purchases.PackageType.LIFETIME || product.period == null) {
            StructuredProInApp(product.id, product.price.formatted, product.title, data, product.title, product.price.formatted)
        } else {
            val pricing = pricing(product.price.formatted, product.price.amountMicros, product.price.currencyCode, product.period)
            StructuredProSubscription(
                id = product.id,
                formattedPrice = product.price.formatted,
                title = product.title,
                purchaseData = data,
                basePlan = BasePlan(null, "", pricing, pricing.formattedPriceInMonths, product.price.formatted),
                freeTrial = product.freeTrialPeriod?.let {
                    // The trial is priced at zero micros over its own period, so its per-month
                    // text is zero in the product's currency.
                    val trial = pricing("", 0, product.price.currencyCode, it)
                    FreeTrial(null, "", trial, it.iso8601, "")
                },
                introOffer = null,
                tag = null,
            )
        }
        return StructuredProPackage(pkg.identifier, PackageType.from(pkg.packageType.identifier), proProduct, pkg.offering)
    }

    private fun pricing(price: String, micros: Long, currency: String, period: Period): Pricing {
        // The count is every digit in the period string, or 1 if there are none: P3M gives 3.
        val value = period.iso8601.filter { it.isDigit() }.toIntOrNull() ?: 1
        // The unit comes from the last letter; any other letter counts as months.
        val unit = when (period.iso8601.last()) {
            'D' -> BillingPeriodUnit.DAY
            'W' -> BillingPeriodUnit.WEEK
            'Y' -> BillingPeriodUnit.YEAR
            else -> BillingPeriodUnit.MONTH
        }
        // The period is converted to months, taking a month as 30 days: P1W gives 7/30 ≈ 0.23.
        val months = when (unit) {
            BillingPeriodUnit.YEAR -> value * 12.0
            BillingPeriodUnit.MONTH -> value.toDouble()
            BillingPeriodUnit.WEEK -> value * 7 / 30.0
            BillingPeriodUnit.DAY -> value / 30.0
        }
        val format = NumberFormat.getCurrencyInstance(clockConfig.locale()).apply { this.currency = Currency.getInstance(currency) }
        // Micros become currency units per month: 47,990,000 micros over P1Y is 47.99 / 12 ≈ 4.00.
        return Pricing(price, value, unit, 0, format.format(micros / 1_000_000.0 / months))
    }
}
