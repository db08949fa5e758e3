package app.subscription

import app.store.StoreProductRepository
import kotlinx.coroutines.coroutineScope
import store.product.Placement

/** Fetches the packages the paywall of [placement] shows (see fetchPackageOfferings). */
class PackageOfferingsCoroutine(private val placement: Placement, private val repository: StoreProductRepository) {
    suspend operator fun invoke(): Any? = coroutineScope { fetchPackageOfferings(repository, placement) }
}
