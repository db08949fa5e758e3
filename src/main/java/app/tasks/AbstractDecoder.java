package app.tasks;

import android.graphics.Paint;
import android.text.Layout;
import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

/** Helpers the release build gathered under one name; others may add their members. */
public final class AbstractDecoder {
    private AbstractDecoder() {
    }

    /** The shift of an ellipsized line's start, as Compose's text layout computes it. */
    public static float computeEllipsisStartOffset(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    /** The shift of an ellipsized line's end, as Compose's text layout computes it. */
    public static float computeEllipsisEndOffset(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }
}
