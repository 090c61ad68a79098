package unnamed;

/**
 * Tap handler for a text field. It handles focus or the keyboard first, then places the cursor or
 * passes the tap on.
 */
public final class TextFieldCursorHandler implements Callback1 {
    public final PlayerState state;
    public final FocusHelper focusHelper;
    public final boolean keepSelection;
    public final boolean allowSelection;
    public final SelectionGestureState textFieldState;
    public final OffsetMapper offsetMapping;

    public TextFieldCursorHandler(PlayerState state, FocusHelper focusHelper, boolean keepSelection, boolean allowSelection, SelectionGestureState textFieldState, OffsetMapper offsetMapping) {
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
        PointerOffset tapOffset = (PointerOffset)offset;
        PlayerState state = this.state;
        // When the field is disabled, a tap only requests focus. When it is enabled and
        // keepSelection is false, the keyboard is shown if a handle exists.
        if(!state.isEnabled()) {
            FocusHelper.requestFocus(this.focusHelper);
        }
        else if(!this.keepSelection) {
            KeyboardHandle keyboard = state.density;
            if(keyboard != null) {
                ((KeyboardControl)keyboard).show();
            }
        }

        if(state.isEnabled() && this.allowSelection) {
            // Outside Selection mode a tap places a collapsed cursor. In Selection mode the tap
            // goes to textFieldState instead.
            if(state.getMode() != HandleMode.Selection) {
                SnapGrid layout = state.getTarget();
                // If there is no layout yet, the tap places no cursor.
                if(layout != null) {
                    long position = tapOffset.packedValue;
                    ValueHolder valueHolder = state.velocityTracker;
                    ChangeCallback listener = state.startListener;
                    // The tap maps to a layout index and then to a transformed offset. Both range
                    // ends use that offset, so if it maps to 6 the range is (6,6).
                    int index = layout.toIndex(position, true);
                    int transformed = this.offsetMapping.toTransformed(index);
                    listener.invoke(TextValue.copy(((TextValue)valueHolder.value), null, RangeUtil.packRange(transformed, transformed), 5));
                    // Cursor mode is entered only when there is text. Empty text leaves the mode
                    // unchanged.
                    if(state.host.value.text.length() > 0) {
                        state.modeState.setValue(HandleMode.Cursor);
                    }
                }
            }
            else {
                this.textFieldState.handleTap(tapOffset);
            }
        }

        return UnitResult.INSTANCE;
    }
}
