/*
 * Edit command that sets an EditingBuffer's selection from two offsets, clamping both into the
 * buffer and passing them in ascending order; equality and hashing are by value.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.ranges.RangesKt;

public final class SetSelectionCommand implements EditCommand {

    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Each offset is clamped to 0..length and the smaller is passed first. With length 5, start 8
     * and end 2 clamp to 5 and 2, so the selection becomes (2, 5); equal offsets give a collapsed
     * selection.
     */
    @Override
    public final void applyTo(EditingBuffer state) {
        int length = state.getLength$ui_text();
        int newStart = RangesKt.coerceIn(start, 0, length);
        length = state.getLength$ui_text();
        int newEnd = RangesKt.coerceIn(end, 0, length);

        if (newStart >= newEnd) {
            state.setSelection$ui_text(newEnd, newStart);
        } else {
            state.setSelection$ui_text(newStart, newEnd);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetSelectionCommand)) return false;

        SetSelectionCommand cmd = (SetSelectionCommand) other;
        if (start != cmd.start) return false;
        return end == cmd.end;
    }

    /**
     * Matches equals: (1, 2) hashes to 1 * 31 + 2 = 33.
     */
    @Override
    public final int hashCode() {
        return start * 31 + end;
    }

    @Override
    public final String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ")";
    }
}
