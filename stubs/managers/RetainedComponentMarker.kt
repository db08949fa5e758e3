// Shim: managers.RetainedComponentMarker is Hilt's ActivityRetainedComponent.
package managers

interface RetainedComponentMarker : dagger.hilt.android.components.ActivityRetainedComponent
