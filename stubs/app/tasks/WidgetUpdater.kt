// Shim: app.tasks.WidgetUpdater is Glance's GlanceAppWidgetKt (updateAll: redraws every placed
// instance of a widget).
package app.tasks

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.updateAll

object WidgetUpdater {
    suspend fun updateAll(widget: GlanceAppWidget, context: Context) = widget.updateAll(context)
}
