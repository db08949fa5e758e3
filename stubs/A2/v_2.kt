// Shim: A2.v_2 is androidx.glance.layout.WidthModifier.
package A2

typealias v_2 = androidx.glance.layout.WidthModifier
