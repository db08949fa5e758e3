package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/** Text with simple HTML markup as styled text; its marked parts take [color]. */
fun styledText(text: String, color: Color): AnnotatedString {
    val html = htmlToAnnotatedString(text)
    return buildAnnotatedString {
        append(html.text)
        html.spanStyles.forEach { addStyle(it.item.copy(color = color), it.start, it.end) }
    }
}

/** [styledText] in a composition, its marked parts in [color] (0: the text's own colour). */
@Suppress("UNUSED_PARAMETER")
fun styledText(text: String, color: Long, composer: androidx.compose.runtime.Composer, changed: Int): AnnotatedString =
    styledText(text, if (color == 0L) Color.Unspecified else Color(color.toULong()))
