/*
 * Immutable holder for a single int, fixed at construction.
 */
package app.fetch;

public final class Token {
    public final int value;

    public Token(int value) {
        this.value = value;
    }
}
