/*
 * Shifts the ellipsized last line of a layout sideways by the offsets that AbstractDecoder
 * computes for it, without reserving any leading margin.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.tasks.AbstractDecoder

class EllipsisIndentSpan : LeadingMarginSpan {
    /**
     * A zero margin means the span takes no indent space and acts only through drawing.
     */
    override fun getLeadingMargin(first: Boolean) = 0

    // Moves the ellipsized last line sideways by the offsets computed for that line
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if(layout != null && p != null) {
            val lineId = layout.getLineForOffset(start)
            // Only the final line is shifted, and only when the layout has actually ellipsized it.
            if (lineId == layout.lineCount - 1 && layout.getEllipsisCount(lineId) > 0) {
                val ellipsisStart = AbstractDecoder.computeEllipsisStartOffset(
                    layout,
                    lineId,
                    p
                )
                val ellipsisEnd = AbstractDecoder.computeEllipsisEndOffset(
                    layout,
                    lineId,
                    p
                )
                // The two offsets are added, so 4f and 6f shift the canvas 10 pixels along x, and
                // a zero sum skips the translate.
                val ellipsisWidth = ellipsisEnd + ellipsisStart
                if (ellipsisWidth != 0f) {
                    c!!.translate(ellipsisWidth, 0f)
                }
            }
        }
    }
}
