package app.size

/** Where an image request gets the size to load at. */
interface SizeSource {
    suspend fun loadSize(): PixelSize
}
