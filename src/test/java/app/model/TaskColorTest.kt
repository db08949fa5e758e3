/*
 * Checks that TaskColor.parse and AlertType.from turn stored strings back into values: a hex
 * string becomes a CustomColor and a preset's own value its PresetColor.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class TaskColorTest {

    @Test
    fun storedValuesAreReadBack() {
        assertEquals(CustomColor("#FF8800"), TaskColor.parse("#FF8800"))
        // Round trip: parsing a preset's value gives the same preset back.
        assertEquals(PresetColor(ColorPreset.Day), TaskColor.parse(PresetColor(ColorPreset.Day).value))
        // Unknown stored values fall back rather than fail.
        assertEquals(PresetColor(ColorPreset.Day), TaskColor.parse("unknown"))
        assertEquals(AlertType.None, AlertType.from("unknown"))
    }
}
