// Shim: accessibility.NodeProviderBridge is androidx.core.view.accessibility.AccessibilityNodeProviderCompat (over a provider).
package accessibility

typealias NodeProviderBridge = androidx.core.view.accessibility.AccessibilityNodeProviderCompat
