// Shim: text.OffsetTranslator is androidx.compose.ui.text.input.OffsetMapping.
package text

typealias OffsetTranslator = androidx.compose.ui.text.input.OffsetMapping
