// Shim: w0.M_2 holds androidx.compose.ui.graphics top-level functions (RectangleShape, ImageBitmap, asAndroidBitmap, TransformOrigin).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package w0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asAndroidBitmap

/**
 * g ignores config and always makes ARGB_8888, unlike Compose's ImageBitmap, which takes the
 * config given.
 */
object M_2 {
    /** RectangleShape */
    @JvmField val a: Shape = RectangleShape

    /** ImageBitmap(width, height), ARGB_8888 */
    @JvmStatic
    fun g(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(width, height)

    /** TransformOrigin(pivotFractionX, pivotFractionY), packed */
    @JvmStatic
    fun j(pivotFractionX: Float, pivotFractionY: Float): Long = TransformOrigin(pivotFractionX, pivotFractionY).packedValue

    /** asAndroidBitmap(image) */
    @JvmStatic
    fun m(image: ImageBitmap?): Bitmap? = image?.asAndroidBitmap()
}
