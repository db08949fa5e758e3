// Shim: accessibility.NodeInfoCompat is androidx.core.view.accessibility.AccessibilityNodeInfoCompat.
package accessibility

typealias NodeInfoCompat = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
