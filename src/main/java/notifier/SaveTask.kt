package notifier

import android.content.Context

/** The application context, as the DI graph provides it to the task notification receiver. */
class SaveTask(val context: Context)
