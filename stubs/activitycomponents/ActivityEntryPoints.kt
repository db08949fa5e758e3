// Shim: activitycomponents.ActivityEntryPoints is Hilt's DefaultViewModelFactories.ActivityEntryPoint (with
// HiltViewModelFactory's ActivityCreatorEntryPoint, which Hilt's activity component also implements).
package activitycomponents

interface ActivityEntryPoints : dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
