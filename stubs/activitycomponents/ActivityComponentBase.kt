// Shim: activitycomponents.ActivityComponentBase is Hilt's ActivityComponent.
package activitycomponents

interface ActivityComponentBase : dagger.hilt.android.components.ActivityComponent
