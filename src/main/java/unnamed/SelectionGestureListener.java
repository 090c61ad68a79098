/*
 * Drives one selection handle, start or end, of a text field by changing shared drag state on its
 * owner. onSelectionStart anchors the handle and records its position as the origin. Each drag
 * update adds its delta to a running total, publishes origin plus total as the handle's offset,
 * and reapplies the selection. Handle down and up clear the anchor and the offset. Drag updates
 * rely on onSelectionStart having set the origin and zeroed the total first.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.SelectionAdjustment;

public final class SelectionGestureListener implements HandleDragObserver {
    /**
     * Chooses which handle this listener moves; it goes both to the owner's offset lookup and to
     * applyDrag.
     */
    public final boolean isStart;
    public final TextFieldState owner;

    public SelectionGestureListener(TextFieldState owner, boolean isStart) {
        this.owner = owner;
        this.isStart = isStart;
    }

    @Override // unnamed.HandleDragObserver
    public final void onCancel() {
    }

    @Override // unnamed.HandleDragObserver
    public final void onDragStart(long position) {
    }

    @Override // unnamed.HandleDragObserver
    public final void onDragUpdate(long delta) {
        TextFieldState textFieldState = this.owner;
        // Deltas accumulate: with origin A and updates d1 then d2, the offset published next is A
        // + d1 + d2, not A + d2.
        textFieldState.dragDelta = PackedOffsets.add(textFieldState.dragDelta, delta);
        textFieldState.offsetState.setValue(PackedOffsets.box(PackedOffsets.add(textFieldState.startOffset, textFieldState.dragDelta)));
        // Layout and anchor are read again on each update, so each step uses the owner's current
        // values.
        TextFieldState.applyDrag(textFieldState, textFieldState.getLayout(), textFieldState.getAnchorOffset(), false, this.isStart, SelectionAdjustment.Companion.getCharacterWithWordAccelerate(), true);
        textFieldState.update(false);
    }

    @Override // unnamed.HandleDragObserver
    public final void onHandleDown() {
        TextFieldState textFieldState = this.owner;
        // Down and up both clear the anchor and the offset and call update(true), so a press with
        // no drag ends in the same state as a finished drag.
        textFieldState.anchorState.setValue(null);
        textFieldState.offsetState.setValue(null);
        textFieldState.update(true);
    }

    @Override // unnamed.HandleDragObserver
    public final void onHandleUp() {
        TextFieldState textFieldState = this.owner;
        textFieldState.anchorState.setValue(null);
        textFieldState.offsetState.setValue(null);
        textFieldState.update(true);
    }

    @Override // unnamed.HandleDragObserver
    public final void onSelectionStart() {
        boolean isStart = this.isStart;
        TextFieldState textFieldState = this.owner;
        // The anchor is set before the layout checks, so it stays set even when the method returns
        // early below.
        textFieldState.anchorState.setValue(isStart ? Handle.SelectionStart : Handle.SelectionEnd);
        long handleOffset = HandleOffsets.resolve(textFieldState.getHandleOffset(isStart));
        LegacyTextFieldState playerState = textFieldState.getPlayerState();
        if (playerState != null) {
            TextLayoutResultProxy target = playerState.getLayoutResult();
            // With no layout result, the origin, offset and total keep their previous values.
            if (target == null) {
                return;
            }
            // The converted handle position becomes the fixed origin that later drag deltas are
            // added to.
            long fromGridSpace = HandleOffsets.toDecoration(target, handleOffset);
            textFieldState.startOffset = fromGridSpace;
            textFieldState.offsetState.setValue(PackedOffsets.box(fromGridSpace));
            // Zeroing the total makes a new drag start at the handle itself, not where the
            // previous drag ended.
            textFieldState.dragDelta = 0L;
            textFieldState.setActiveHandle(-1);
            LegacyTextFieldState attachedState = textFieldState.getPlayerState();
            if (attachedState != null) {
                attachedState.setInTouchMode(true);
            }
            textFieldState.update(false);
        }
    }
}
