package app.forecast

import android.content.Context
import app.config.PreferencesSource
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.config.ClockConfig
import app.time.DateTimeProvider
import files.ContextFileFactory
import kotlinx.coroutines.CoroutineScope
import time.DateTimeSource

/** The app's preference store over its own DataStore file, as the tests share it. */
fun testPreferenceStore(
    context: Context,
    scope: CoroutineScope,
    dateTimeProvider: DateTimeProvider = DateTimeProvider(ClockConfig(26), DateTimeSource(context)),
) = PreferenceStore(
    PreferenceDataStoreFactory.create(scope = scope, produceFile = ContextFileFactory(context, 2)),
    dateTimeProvider,
    PreferencesSource(context.getSharedPreferences("id_preferences", Context.MODE_PRIVATE)),
)
