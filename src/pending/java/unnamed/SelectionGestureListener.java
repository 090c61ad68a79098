package unnamed;

/**
 * Forwards gestures for one selection handle of owner; isStart picks the start handle, otherwise
 * the end handle.
 */
public final class SelectionGestureListener implements SelectionListener {
    public final boolean isStart;
    public final TextFieldState owner;

    public SelectionGestureListener(TextFieldState owner, boolean isStart) {
        this.owner = owner;
        this.isStart = isStart;
    }

    @Override // unnamed.SelectionListener
    public final void onCancel() {
    }

    @Override // unnamed.SelectionListener
    public final void onDragStart(long position, Transform2d transform) {
    }

    @Override // unnamed.SelectionListener
    public final void onDragUpdate(long delta) {
        TextFieldState textFieldState = this.owner;
        // Deltas accumulate from the zero set in onSelectionStart, so the shown offset is
        // startOffset plus the total drag so far.
        textFieldState.dragDelta = Offset.add(textFieldState.dragDelta, delta);
        textFieldState.offsetState.setValue(new Offset(Offset.add(textFieldState.startOffset, textFieldState.dragDelta)));
        TextFieldState.applyDrag(textFieldState, textFieldState.getLayout(), textFieldState.getAnchorOffset().packed, false, this.isStart, Transforms.IDENTITY, true, new SnapHint(9));
        textFieldState.update(false);
    }

    @Override // unnamed.SelectionListener
    public final void onHandleDown() {
        TextFieldState textFieldState = this.owner;
        // Down and up both clear anchor and offset before updating.
        textFieldState.anchorState.setValue(null);
        textFieldState.offsetState.setValue(null);
        textFieldState.update(true);
    }

    @Override // unnamed.SelectionListener
    public final void onHandleUp() {
        TextFieldState textFieldState = this.owner;
        textFieldState.anchorState.setValue(null);
        textFieldState.offsetState.setValue(null);
        textFieldState.update(true);
    }

    @Override // unnamed.SelectionListener
    public final void onSelectionStart() {
        boolean isStart = this.isStart;
        TextFieldState textFieldState = this.owner;
        textFieldState.anchorState.setValue(isStart ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd);
        long handleOffset = HandleOffsets.resolve(textFieldState.getHandleOffset(isStart));
        PlayerState playerState = textFieldState.playerState;
        if (playerState != null) {
            SnapGrid target = playerState.getTarget();
            // Without a target the anchor stays set but no start offset is recorded; without a
            // playerState only the anchor is set.
            if (target == null) {
                return;
            }
            long fromGridSpace = target.fromGridSpace(handleOffset);
            textFieldState.startOffset = fromGridSpace;
            textFieldState.offsetState.setValue(new Offset(fromGridSpace));
            // Reset so the next drag starts from the handle's resolved position.
            textFieldState.dragDelta = 0L;
            textFieldState.activeHandle = -1;
            PlayerState attachedState = textFieldState.playerState;
            if (attachedState != null) {
                attachedState.isAttached.setValue(Boolean.TRUE);
            }
            textFieldState.update(false);
        }
    }
}
