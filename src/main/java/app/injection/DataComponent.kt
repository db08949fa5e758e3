package app.injection

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent

/**
 * The application component's roles: it injects the application, builds the activity-retained
 * component and serves the widgets.
 */
interface DataComponent :
    SingletonComponent,
    components.ComponentMarker,
    ApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    InboxWidgetEntryPoint,
    app.timeline.ui.TimelineWidgetEntryPoint
