// The parts PlayerState (a text field's state, LegacyTextFieldState's body) holds, on Compose's real types.
package unnamed;

import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextInputSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The open input session with the platform's keyboard. */
final class InputSession {
    final TextInputSession session;

    InputSession(TextInputSession session) {
        this.session = session;
    }
}

/** The field's layout coordinates: active while attached. */
final class Sink {
    final LayoutCoordinates coordinates;

    Sink(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    boolean isActive() {
        return coordinates.isAttached();
    }
}

/** The delegate that lays the field's text out. */
final class HostDelegate {
    final TextDelegate delegate;

    HostDelegate(TextDelegate delegate) {
        this.delegate = delegate;
    }
}

/** The scope recomposed when the field's value changes. */
final class RecomposeHandle {
    final RecomposeScope scope;

    RecomposeHandle(RecomposeScope scope) {
        this.scope = scope;
    }
}

/** The keyboard the field shows and hides. */
final class ControllerHandle {
    final SoftwareKeyboardController controller;

    ControllerHandle(SoftwareKeyboardController controller) {
        this.controller = controller;
    }
}

/** The field's text (without its visual transformation). */
final class AnnotatedText {
    final String text;
    /** The styled text (a lyric line's words with their span styles), where there is one. */
    androidx.compose.ui.text.AnnotatedString styled;

    AnnotatedText(String text) {
        this.text = text;
    }

    AnnotatedText(androidx.compose.ui.text.AnnotatedString styled) {
        this(styled.getText());
        this.styled = styled;
    }
}

final class TextDefaults {
    static final AnnotatedText EMPTY = new AnnotatedText("");
}

/** A text range packed in a long (start high, end low), boxed. */
final class PackedRange {
    static final long EMPTY = 0L;
    final long packed;

    PackedRange(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedRange && ((PackedRange) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}

/** A text field value: text, selection and composition. */
final class EditValue {
    final AnnotatedText text;
    final long selection;
    final PackedRange composition;

    EditValue(AnnotatedText text, long selection, PackedRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}

/** The buffer edit commands are applied to. */
final class EditBuffer {
    final StringBuilder text;
    long selection;

    EditBuffer(AnnotatedText text, long selection) {
        this.text = new StringBuilder(text.text);
        this.selection = selection;
    }
}

/** The edit processor: the last value and its buffer. */
final class ValueProcessor {
    final int kind;
    final boolean flag;
    EditValue value;
    EditBuffer buffer;

    ValueProcessor(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}

/** Which selection handle is shown. */
enum HandleMode {
    None, Selection, Cursor
}

/** An observable value: a snapshot state. */
/** A snapshot state of its own type, so that the text field state's fields can name it; it is a real MutableState. */
final class MutableValue implements MutableState<Object> {
    final MutableState<Object> state;

    MutableValue(Object value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }

    public Object component1() {
        return state.component1();
    }

    public Function1<Object, Unit> component2() {
        return state.component2();
    }
}

/** Runs the keyboard's actions: the default action hides the keyboard. */
final class DecayHelper {
    final ControllerHandle keyboard;

    DecayHelper(ControllerHandle keyboard) {
        this.keyboard = keyboard;
    }

    void run() {
        if (keyboard != null) {
            keyboard.controller.hide();
        }
    }
}

/** A listener of the field: 1 a value change (mode reset, the caller's callback, recompose), 2 and 3 a keyboard action. */
final class StateCallback implements Function1<Object, Unit> {
    final PlayerState owner;
    final int code;

    StateCallback(PlayerState owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public Unit invoke(Object value) {
        if (code == 1) {
            owner.hasPending.setValue(HandleMode.None);
            owner.snapPolicy.invoke(value);
            if (owner.layoutParams != null) {
                owner.layoutParams.scope.invalidate();
            }
        } else {
            owner.decayHelper.run();
        }
        return Unit.INSTANCE;
    }
}

/** The field's job, cancelled with it. */
final class JobHandle {
    final Job job;

    JobHandle(Job job) {
        this.job = job;
    }
}

final class CoroutineScopes {
    static JobHandle newJob() {
        return new JobHandle(JobKt.Job((Job) null));
    }
}
