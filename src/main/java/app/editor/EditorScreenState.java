package app.editor;

import app.items.ButtonState;
import kotlin.jvm.functions.Function0;

/**
 * Screen state contract; subclasses supply the save button's action and state.
 */
public abstract class EditorScreenState extends EditorUiState {
    public abstract Function0 getButtonAction();

    public abstract ButtonState getButtonState();
}
