package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import kotlin.jvm.functions.Function0;

/**
 * foundation's textFieldScrollable answers on the text field's scroller position, for
 * ScrollStateWrapper's derived states: kind 0 whether it can scroll forward (the offset short of
 * the maximum), kind 1 backward (the offset above 0).
 */
public final class eu8 implements Function0<Boolean> {
    private final TextFieldScrollerPosition position;
    private final int kind;

    public eu8(TextFieldScrollerPosition position, int kind) {
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return kind == 0 ? position.getOffset() < position.getMaximum() : position.getOffset() > 0f;
    }
}
