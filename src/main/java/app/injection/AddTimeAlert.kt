package app.injection

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.obvanex.notifications.NotificationsWorker

/** The application component's factory of the hourly reminders worker (provider 7, kept once made). */
class AddTimeAlert(private val provider: ProviderFactory) {
    fun create(context: Context, params: WorkerParameters): ListenableWorker = NotificationsWorker(
        context,
        params,
        provider.component.createEventProcessor(),
        provider.component.createSettingsStore(),
        provider.component.createDateTimeProvider(),
    )
}
