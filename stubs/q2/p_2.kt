// Shim: q2.p_2 is androidx.glance.GlanceModifier.Element.
package q2

typealias p_2 = androidx.glance.GlanceModifier.Element
