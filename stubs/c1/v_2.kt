// Shim: c1.v_2 is androidx.compose.ui.text.font.FontFamily.Resolver.
package c1

typealias v_2 = androidx.compose.ui.text.font.FontFamily.Resolver
