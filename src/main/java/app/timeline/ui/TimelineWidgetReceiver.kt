package app.timeline.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** The provider of the timeline widget that shows the rows fitting its height (kind 1). */
class TimelineWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TimelineGlanceWidget(1)
}

/** The provider of the timeline widget that lists the whole day (kind 0). */
class TimelineListWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TimelineGlanceWidget(0)
}
