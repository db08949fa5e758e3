/*
 * Parses simple HTML with HtmlCompat, keeps its plain text and copies each bold or italic
 * StyleSpan as a SpanStyle at the same offsets. For example, "<b>Hi</b> there" gives "Hi there"
 * with 0..2 bold.
 */
package app.text

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.HtmlCompat

/** Text with simple HTML markup (<b>, <em>, <i>) as styled text. */
fun htmlToAnnotatedString(html: String): AnnotatedString {
    val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    return buildAnnotatedString {
        append(spanned.toString())
        // Only StyleSpan is read, so other spans such as underline or links are dropped.
        spanned.getSpans(0, spanned.length, StyleSpan::class.java).forEach { span ->
            val style = when (span.style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> return@forEach
            }
            // The text is appended whole at index 0, so the span offsets apply unchanged.
            addStyle(style, spanned.getSpanStart(span), spanned.getSpanEnd(span))
        }
    }
}
