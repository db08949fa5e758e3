/*
 * Checks that numeric resource ids written in code resolve to a string and a drawable under
 * Robolectric, and that the com.obvanex and app R classes give the same cancel string id.
 */
package com.obvanex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun numericIdsInTheCodeNameTheirResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("id_2131820745", context.getString(2131820745))
        assertNotNull(context.getDrawable(2131230870))
        assertEquals(R.string.cancel, app.R.string.cancel)
    }
}
