package app.size

import coil.size.Dimension

/** A side of a size in pixels. */
typealias MaxDimension = Dimension.Pixels

/** The side of a size that is left open. */
object EmptyDimension {
    @JvmField
    val INSTANCE: Dimension = Dimension.Undefined
}
