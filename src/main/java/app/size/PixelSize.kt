/*
 * Holds a width and height pair of Coil Dimension values with value equality, so instances with
 * equal dimensions compare and hash alike. EMPTY uses the empty dimension on both axes.
 */
package app.size

import coil.size.Dimension

class PixelSize(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PixelSize) return false

        val otherWidth = other.width
        val otherHeight = other.height

        if (width != otherWidth) return false
        if (height != otherHeight) return false

        return true
    }

    /**
     * Combines both hashes with the usual multiplier 31, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val EMPTY = PixelSize(EmptyDimension.INSTANCE,
            EmptyDimension.INSTANCE
        )
    }
}
