package app.settings;

import app.util.ProviderFactory;

/**
 * Holds one displayed character with the number it came from and its place.
 */
public final class Digit {

    public final char digitChar;

    public final int fullNumber;

    public final int place;

    public Digit(char digitChar, int fullNumber, int place) {
        this.digitChar = digitChar;
        this.fullNumber = fullNumber;
        this.place = place;
    }

    // Two digits are equal when they show the same character.
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Digit ? this.digitChar == ((Digit) obj).digitChar : super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Example: for digitChar '5' (hash 53), this is 53, whatever the fullNumber and place.
        return Character.hashCode(this.digitChar);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Digit(digitChar=");
        sb2.append(this.digitChar);
        sb2.append(", fullNumber=");
        sb2.append(this.fullNumber);
        sb2.append(", place=");
        // The place value and the closing parenthesis are appended together by the helper.
        return ProviderFactory.appendWithSuffix(sb2, this.place, ")");
    }
}
