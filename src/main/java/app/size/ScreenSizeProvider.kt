/*
 * Supplies a square PixelSize from the context's display metrics, using the longer screen side for
 * both axes.
 */
package app.size

import android.content.Context
import android.util.DisplayMetrics

import kotlin.math.max

class ScreenSizeProvider(
    val context: Context
): SizeSource {

    override suspend fun loadSize(): PixelSize {

        val displayMetrics: DisplayMetrics = context.resources.displayMetrics

        // For a 1080x2340 display this gives 2340 whichever way the screen is turned.
        val maxDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)

        // The same dimension instance is used for width and height
        val dimension = MaxDimension(maxDimension)

        return PixelSize(
            dimension,
            dimension
        )
    }

    /**
     * Two providers are equal when their contexts are equal, which matches hashCode on the
     * context.
     */
    override fun equals(other: Any?) = other is ScreenSizeProvider && this.context == other.context

    override fun hashCode(): Int = context.hashCode()
}
