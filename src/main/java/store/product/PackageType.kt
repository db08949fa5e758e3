package store.product

/** The length of a pro package, by the store's package identifier. */
enum class PackageType(val identifier: String) {
    UNKNOWN(""), LIFETIME("\$rc_lifetime"), ANNUAL("\$rc_annual"), SIX_MONTH("\$rc_six_month"), THREE_MONTH("\$rc_three_month"),
    TWO_MONTH("\$rc_two_month"), MONTHLY("\$rc_monthly"), WEEKLY("\$rc_weekly");

    val label: String get() = identifier

    companion object {
        fun from(identifier: String?): PackageType = entries.firstOrNull { it.identifier == identifier } ?: UNKNOWN
    }
}
