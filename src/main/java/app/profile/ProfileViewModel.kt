package app.profile

import androidx.lifecycle.ViewModel
import app.analytics.PostHogIntegration
import app.common.DataSource
import app.forecast.PreferenceStore
import app.subscription.PurchaseLauncher
import app.subscription.SubscriptionManager
import io.sentry.android.core.internal.gestures.g_2
import resources.ResourceReader

/** The subscription part of the profile: its preferences, subscription, purchases and analytics. */
class ProfileViewModel(
    val preferences: PreferenceStore,
    val subscriptionManager: SubscriptionManager,
    val dataSource: DataSource,
    val purchaseLauncher: PurchaseLauncher,
    val analytics: PostHogIntegration,
    val errorLogger: g_2,
    val resourceReader: ResourceReader,
) : ViewModel()
