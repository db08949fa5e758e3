package app.common

import app.subscription.AlertDataSource
import kotlinx.coroutines.CoroutineDispatcher

/** The store's pro packages: fetched on [dispatcher], each mapped by [packageMapper]. */
class DataSource(val dispatcher: CoroutineDispatcher, val packageMapper: AlertDataSource)
