// Shim: V.I5_2 is androidx.compose.material3.TextKt (d = Text(String), e = Text(AnnotatedString)), called in compiled form.
// The code was made against a Material3 with Text's autoSize parameter (index 3 of the default mask, dropped by R8 from
// the arguments); 1.3.1 has none, so that bit is skipped.
package V

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import shim.compose.asColor
import shim.compose.asTextOverflow
import shim.compose.asTextUnit
import shim.compose.callComposable
import shim.compose.isDefault

/**
 * Both overloads resolve their masked arguments and call Text inside callComposable, but the
 * caller's changed and changed1 flags are not passed on, whereas compiled Text reads them to
 * decide which arguments it may treat as unchanged.
 */
object I5_2 {
    /** Text(text: String, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
     *  textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("d") fun d(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.callComposable {
            Text(
                text,
                if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
                if (defaults.isDefault(2)) Color.Unspecified else color.asColor(),
                if (defaults.isDefault(4)) TextUnit.Unspecified else fontSize.asTextUnit(),
                if (defaults.isDefault(5)) null else fontStyle,
                if (defaults.isDefault(6)) null else fontWeight,
                if (defaults.isDefault(7)) null else fontFamily,
                if (defaults.isDefault(8)) TextUnit.Unspecified else letterSpacing.asTextUnit(),
                if (defaults.isDefault(9)) null else textDecoration,
                if (defaults.isDefault(10)) null else textAlign,
                if (defaults.isDefault(11)) TextUnit.Unspecified else lineHeight.asTextUnit(),
                if (defaults.isDefault(12)) TextOverflow.Clip else overflow.asTextOverflow(),
                if (defaults.isDefault(13)) true else softWrap,
                if (defaults.isDefault(14)) Int.MAX_VALUE else maxLines,
                if (defaults.isDefault(15)) 1 else minLines,
                if (defaults.isDefault(16)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                if (defaults.isDefault(17) || style == null) LocalTextStyle.current else style,
            )
        }
    }

    /** Text(text: AnnotatedString, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     *  textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("e") fun e(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.callComposable {
            // A null inlineContent or onTextLayout becomes an empty map or an empty lambda even
            // when its mask bit is clear, where the library's parameters take no null.
            Text(
                text,
                if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
                if (defaults.isDefault(2)) Color.Unspecified else color.asColor(),
                if (defaults.isDefault(4)) TextUnit.Unspecified else fontSize.asTextUnit(),
                if (defaults.isDefault(5)) null else fontStyle,
                if (defaults.isDefault(6)) null else fontWeight,
                if (defaults.isDefault(7)) null else fontFamily,
                if (defaults.isDefault(8)) TextUnit.Unspecified else letterSpacing.asTextUnit(),
                if (defaults.isDefault(9)) null else textDecoration,
                if (defaults.isDefault(10)) null else textAlign,
                if (defaults.isDefault(11)) TextUnit.Unspecified else lineHeight.asTextUnit(),
                if (defaults.isDefault(12)) TextOverflow.Clip else overflow.asTextOverflow(),
                if (defaults.isDefault(13)) true else softWrap,
                if (defaults.isDefault(14)) Int.MAX_VALUE else maxLines,
                if (defaults.isDefault(15)) 1 else minLines,
                if (defaults.isDefault(16) || inlineContent == null) emptyMap() else inlineContent as Map<String, InlineTextContent>,
                if (defaults.isDefault(17)) ({}) else (onTextLayout ?: {}) as (TextLayoutResult) -> Unit,
                if (defaults.isDefault(18) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}
