package app.editor;

import app.items.ButtonState;
import kotlin.jvm.functions.Function0;

/**
 * Screen state contract; subclasses supply the getScope callback and the getRepository button
 * state.
 */
public abstract class EditorScreenState {
    public abstract Function0 getScope();

    public abstract ButtonState getRepository();
}
