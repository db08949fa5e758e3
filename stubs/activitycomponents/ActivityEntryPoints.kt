// Shim: activitycomponents.ActivityEntryPoints is Hilt's DefaultViewModelFactories.ActivityEntryPoint.
package activitycomponents

interface ActivityEntryPoints : dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
