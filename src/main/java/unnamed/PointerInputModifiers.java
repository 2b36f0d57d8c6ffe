/*
 * Holds a shared default pointer event state built from an empty list, and appends pointer input
 * elements keyed on a value to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final PointerEventData defaultPointerState;

    static {
        defaultPointerState = new PointerEventData(EmptyListHolder.INSTANCE, null);
    }

    public static final UiModifier pointerInputModifier(UiModifier modifier, Object value, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputElement(value, null, handler, 6));
    }
}
