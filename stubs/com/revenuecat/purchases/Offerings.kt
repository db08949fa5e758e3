// Stand-in for RevenueCat's Offering, Offerings, Package, PackageType, StoreProduct and Price
// (billing): the plans come from offerings.json beside this file, read as they are.
package com.revenuecat.purchases

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

enum class PackageType(val identifier: String?) {
    UNKNOWN(null), CUSTOM(null), LIFETIME("\$rc_lifetime"), ANNUAL("\$rc_annual"), SIX_MONTH("\$rc_six_month"),
    THREE_MONTH("\$rc_three_month"), TWO_MONTH("\$rc_two_month"), MONTHLY("\$rc_monthly"), WEEKLY("\$rc_weekly"),
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class Period(val iso8601: String)

class StoreProduct(
    val id: String,
    val title: String,
    val price: Price,
    val period: Period?,
    val freeTrialPeriod: Period?,
)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct, val offering: String)

class Offering(val identifier: String, val availablePackages: List<Package>) {
    val annual: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }
    val monthly: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }
    val lifetime: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.LIFETIME }
}

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    /** The offering a placement shows: this stand-in has no placement rules, so the current one. */
    fun getCurrentOfferingForPlacement(placementId: String): Offering? = current

    internal companion object {
        fun load(): Offerings {
            // Without offerings.json there are no offerings; RevenueCat fetches them from its
            // servers.
            val text = Offerings::class.java.getResourceAsStream("offerings.json")?.use { it.readBytes().decodeToString() }
                ?: return Offerings(null, emptyMap())
            val root = Json.parseToJsonElement(text).jsonObject
            val all = root["offerings"]!!.jsonArray.map { it.jsonObject }.associate { offering ->
                val id = offering["identifier"]!!.jsonPrimitive.content
                id to Offering(id, offering["packages"]!!.jsonArray.map { toPackage(it.jsonObject, id) })
            }
            return Offerings(root["current"]?.jsonPrimitive?.contentOrNull?.let { all[it] }, all)
        }

        private fun toPackage(item: JsonObject, offering: String): Package {
            fun text(key: String) = item[key]?.jsonPrimitive?.contentOrNull
            val micros = item["priceMicros"]!!.jsonPrimitive.long
            val currency = text("currency")!!
            // Price text uses the default locale: priceMicros 4990000 gives 4.99 in the given
            // currency, where RevenueCat takes the store's own text.
            val formatted = java.text.NumberFormat.getCurrencyInstance().apply { this.currency = java.util.Currency.getInstance(currency) }
                .format(micros / 1_000_000.0)
            return Package(
                text("identifier")!!,
                PackageType.valueOf(text("packageType")!!),
                StoreProduct(text("productId")!!, text("title")!!, Price(formatted, micros, currency), text("period")?.let(::Period), text("freeTrial")?.let(::Period)),
                offering,
            )
        }
    }
}
