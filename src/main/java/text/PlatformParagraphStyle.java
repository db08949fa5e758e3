/*
 * Value type for platform paragraph options that holds only includeFontPadding. DEFAULT and the
 * no-argument constructor both use false.
 */
package text;

import app.common.HashCombiner;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle DEFAULT;
    public final boolean includeFontPadding;

    public PlatformParagraphStyle() {
        this(false);
    }

    static {
        DEFAULT = new PlatformParagraphStyle(false);
    }

    public PlatformParagraphStyle(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformParagraphStyle)) {
            return false;
        }
        // Equality compares only the flag, so any style built with false equals DEFAULT.
        boolean contentEquals = this.includeFontPadding
                == ((PlatformParagraphStyle) other).includeFontPadding;
        return contentEquals;
    }

    @Override
    public final int hashCode() {
        boolean mime = this.includeFontPadding;
        // Integer.hashCode(0) adds 0, so the result is Boolean.hashCode(flag) * 31: 1231 * 31 =
        // 38161 for true and 1237 * 31 = 38347 for false.
        return Integer.hashCode(0)
                + ((Boolean.hashCode(mime) * 31) + 0);
    }

    @Override
    public final String toString() {
        // The emoji part is fixed text, with no field behind it.
        return HashCombiner.appendAndBuild(
                new StringBuilder("PlatformParagraphStyle(includeFontPadding="),
                this.includeFontPadding,
                ", emojiSupportMatch=EmojiSupportMatch.Default)");
    }
}
