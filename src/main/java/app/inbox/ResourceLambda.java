/*
 * Composable wrapper that renders G9.J_2.c around an EmptyStateIllustration in one of four
 * variants. Kinds 0, 1 and 2 pass the same number to the illustration, and every other kind uses
 * variant 3. Each variant's content goes through l0.d_2.e under its own key.
 */
package app.inbox;

import android.content.res.Resources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceLambda implements Function2 {
    /**
     * Fixed at construction. Negative values and values above 2 all fall to the default branch, so
     * kind 7 renders exactly like kind 3.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever EmptyStateIllustration is built.
     */
    public final Resources resources;

    public ResourceLambda(final Resources resources, final int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final Object invoke(final Object object1, final Object object2) {
        Unit unit;

        switch (kind) {
            case 0: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;
                // When the low two bits of the changed mask equal 2 and the composer is skipping,
                // skipToGroupEnd keeps the previous output. No new illustration lambda is
                // allocated on that path, and the same holds in every branch below.
                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    G9.J_2.c(null, 1, 1, l0.d_2.e(69840721, new EmptyStateIllustration(resources, 0), composer), composer, 0xC00, 0x1);
                }

                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;
                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    G9.J_2.c(null, 1, 1, l0.d_2.e(848116842, new EmptyStateIllustration(resources, 1), composer), composer, 0xC00, 0x1);
                }

                unit = Unit.INSTANCE;
                break;
            }
            case 2: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;
                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    G9.J_2.c(null, 1, 1, l0.d_2.e(140928767, new EmptyStateIllustration(resources, 2), composer), composer, 0xC00, 0x1);
                }

                unit = Unit.INSTANCE;
                break;
            }
            default: {
                final Composer composer = (Composer)object1;
                ComposerImpl skipping;
                if ((((Number)object2).intValue() & 0x3) == 0x2 && (skipping = (ComposerImpl)composer).getSkipping()) {
                    skipping.skipToGroupEnd();
                } else {
                    G9.J_2.c(null, 1, 1, l0.d_2.e(-1740002928, new EmptyStateIllustration(resources, 3), composer), composer, 0xC00, 0x1);
                }

                unit = Unit.INSTANCE;
                break;
            }
        }

        return unit;
    }
}
