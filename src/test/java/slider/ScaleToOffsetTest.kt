/*
 * Checks that ScaleToOffset maps 5 on 0..10 to 100 of 200, caps 15 at 200, and gives 0 for an
 * empty range.
 */
package slider

import org.junit.Assert.assertEquals
import org.junit.Test

class ScaleToOffsetTest {
    @Test
    fun valueMapsToItsShareOfTheWidthAndStaysInside() {
        val scale = ScaleToOffset(0f..10f, 200f)
        assertEquals(100f, scale(5), 0f)
        assertEquals(200f, scale(15), 0f)
        assertEquals(0f, ScaleToOffset(0f..0f, 200f)(5), 0f)
    }
}
