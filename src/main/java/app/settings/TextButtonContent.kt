/*
 * Provides composable text content, one shape per kind. Each branch looks up a string resource and
 * passes it to I5_2.d along with a field of the A0_2.a value, TaskAction.sp(16) and a style from
 * j6_2.a. Kind 1 alone reads field a and style i. Kinds 2 and 3 share field q and style h and
 * differ only in the resource id, and kind 0 uses field s with style h. The companion holds one
 * shared instance per kind, so callers reuse it instead of allocating.
 */
package app.settings

import V.A0_2
import V.I5_2
import V.i6_2
import V.j6_2
import V.y0_2
import app.tasks.TaskAction
import app.ui.settings.UiHelpers
import androidx.compose.runtime.Composer
import d0.ComposerImpl
import z.v0_2
import d0.E
import d0.X
import d0.a
import d0.d
import d0.h
import d0.j
import d0.q
import V.i
import V.s
import V.a
import V.h
import V.q

class TextButtonContent(private val kind: Int) : (v0_2, Composer, Int) -> Unit {

    override fun invoke(p1: v0_2, p2: Composer, p3: Int) {
        val label: String
        when (kind) {
            0 -> {
                // The cast requires a ComposerImpl, and any other Composer implementation throws
                // ClassCastException before anything is read.
                val composer = p2 as ComposerImpl
                // Recompose unless the changed flags allow skipping and the composer is skipping.
                if ((p3 and 0x11) != 16 || !composer.E()) {
                    label = UiHelpers.getStringResource(p2, 2131820573)
                    val style = (composer.j(j6_2.a) as i6_2).h
                    // The trailing 24576, 0 and 131050 are the same in every kind, so only the
                    // label, the chosen field and the style vary between branches.
                    I5_2.d(
                        label,
                        null,
                        (composer.j(A0_2.a) as y0_2).s,
                        TaskAction.sp(16),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p2,
                        24576,
                        0,
                        131050
                    )
                } else {
                    // When the check allows skipping, only X is called and no resource lookup or
                    // I5_2.d call happens for this invocation.
                    composer.X()
                }
            }

            // The only kind that reads field a of the A0_2.a value and style i from j6_2.a.
            1 -> {
                val composer = p2 as ComposerImpl
                if ((p3 and 0x11) != 16 || !composer.E()) {
                    label = UiHelpers.getStringResource(p2, 2131820792)
                    val style = (composer.j(j6_2.a) as i6_2).i
                    // Held in a local first, but it has the same TaskAction.sp(16) value the other
                    // kinds pass inline.
                    val fontSize = TaskAction.sp(16)
                    I5_2.d(
                        label,
                        null,
                        (composer.j(A0_2.a) as y0_2).a,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p2,
                        24576,
                        0,
                        131050
                    )
                } else {
                    composer.X()
                }
            }

            // Identical to the last branch apart from the resource id given to getStringResource,
            // so changing one of the two does not change the other.
            2 -> {
                val composer = p2 as ComposerImpl
                if ((p3 and 0x11) != 16 || !composer.E()) {
                    label = UiHelpers.getStringResource(p2, 2131821246)
                    val style = (composer.j(j6_2.a) as i6_2).h
                    I5_2.d(
                        label,
                        null,
                        (composer.j(A0_2.a) as y0_2).q,
                        TaskAction.sp(16),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p2,
                        24576,
                        0,
                        131050
                    )
                } else {
                    composer.X()
                }
            }

            else -> {
                // Handles kind 3 and also any other kind value outside 0–2, because the
                // constructor accepts any Int.
                val composer = p2 as ComposerImpl
                if ((p3 and 0x11) != 16 || !composer.E()) {
                    label = UiHelpers.getStringResource(p2, 2131821245)
                    val style = (composer.j(j6_2.a) as i6_2).h
                    I5_2.d(
                        label,
                        null,
                        (composer.j(A0_2.a) as y0_2).q,
                        TaskAction.sp(16),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        p2,
                        24576,
                        0,
                        131050
                    )
                } else {
                    composer.X()
                }
            }
        }
    }

    /**
     * Holds the shared instances: first, second, third and fourth map to kinds 0, 1, 2 and 3 in
     * that order.
     */
    companion object {
        val first = TextButtonContent(0)
        val second = TextButtonContent(1)
        val third = TextButtonContent(2)
        val fourth = TextButtonContent(3)
    }
}
