/*
 * Handles a tap on a legacy Compose text field. The first step deals with focus and the keyboard,
 * the second with the cursor. When the field has focus and selection is allowed, a tap with no
 * selection shown moves a collapsed cursor to the tapped character through onValueChange. A tap
 * while a selection is shown goes to TextFieldTaps.deselect along with the selection manager.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldCursorHandler implements Function1 {
    public final LegacyTextFieldState state;
    public final FocusRequester focusHelper;
    public final boolean keepSelection;
    public final boolean allowSelection;
    public final TextFieldSelectionManager textFieldState;
    public final OffsetMapping offsetMapping;

    public TextFieldCursorHandler(LegacyTextFieldState state, FocusRequester focusHelper, boolean keepSelection, boolean allowSelection, TextFieldSelectionManager textFieldState, OffsetMapping offsetMapping) {
        super();
        this.state = state;
        this.focusHelper = focusHelper;
        this.keepSelection = keepSelection;
        this.allowSelection = allowSelection;
        this.textFieldState = textFieldState;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object offset) {
        Offset tapOffset = (Offset)offset;
        LegacyTextFieldState state = this.state;
        // When the field lacks focus, a tap only requests focus. When it has focus and
        // keepSelection is false, the keyboard is shown if a handle exists.
        if(!state.getHasFocus()) {
            TextFieldTaps.requestFocus(this.focusHelper);
        }
        else if(!this.keepSelection) {
            SoftwareKeyboardController keyboard = state.getKeyboardController();
            // With no keyboard controller, the tap shows no keyboard.
            if(keyboard != null) {
                keyboard.show();
            }
        }

        if(state.getHasFocus() && this.allowSelection) {
            if(state.getHandleState() != HandleState.Selection) {
                TextLayoutResultProxy layout = state.getLayoutResult();
                // Without a layout result the tap cannot be mapped to a character, so no cursor is
                // placed.
                if(layout != null) {
                    long position = tapOffset.getPackedValue();
                    EditProcessor valueHolder = state.getProcessor();
                    Function1 listener = state.getOnValueChange();
                    // The tap maps to a layout index and then to an original offset. Both range
                    // ends use that offset, so if it maps to 6 the range is (6,6).
                    int index = TextFieldTaps.offsetForPosition(layout, position, true);
                    int transformed = this.offsetMapping.transformedToOriginal(index);
                    // The new value is the processor's current buffer state with the cursor moved.
                    // It reaches the field only through onValueChange, not by writing to state
                    // directly.
                    listener.invoke(TextFieldTaps.withCursor(valueHolder.getMBufferState$ui_text(), transformed));
                    // The cursor handle is switched on only for non-empty text. On an empty field
                    // the handle state stays as it was.
                    if(state.getTextDelegate().getText().length() > 0) {
                        state.setHandleState(HandleState.Cursor);
                    }
                }
            }
            else {
                TextFieldTaps.deselect(this.textFieldState, tapOffset.getPackedValue());
            }
        }

        return Unit.INSTANCE;
    }
}
