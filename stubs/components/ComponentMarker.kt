// Shim: components.ComponentMarker is Hilt's GeneratedComponent (the marker of a generated component).
package components

interface ComponentMarker : dagger.hilt.internal.GeneratedComponent
