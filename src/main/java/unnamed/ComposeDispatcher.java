// The kinds that the build holds (6 to 9, 27 and the default, app code); the other kinds wait in
// src/pending/java/unnamed/ComposeDispatcher.java.
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument function whose behaviour is fixed by the kind given to the constructor. invoke
 * casts its argument to the type that kind expects, so passing any other type fails with
 * ClassCastException.
 */
public final class ComposeDispatcher implements Function1 {
    public final int kind;

    public ComposeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 6:
                // Kind 6 unwraps a Wrapper to the value it stores.
                return ((Wrapper) arg).value;
            case 7:
                return ComposerHelper.copyOf((List) arg);
            case 8:
                // Kind 8 ignores its argument and combines a fresh spacing and offset.
                return Log2.combine(SpacingFactory.createSpacing(null, 3), SpacingFactory.createOffset(null, 3));
            case 9:
                // Kind 9 maps a track request to the id of its entry's song.
                return ((TrackRequest) arg).entry.song.getId();
            case 27:
                List list3 = (List) arg;
                // Kind 27 expects a list whose element 0 is an Integer flag and whose element 1 is
                // the saved value. A zero flag or a null value yields EmptyHolder.EMPTY, and
                // otherwise the value goes through the second function of the combined spec.
                if (((Integer) list3.get(0)).intValue() != 0) {
                    Object obj = list3.get(1);
                    if (obj != null) {
                        Function1 function1 = (Function1) Combinators.of(new PackedSpec(20, (byte) 0), new SizeSpec(10)).second;
                        return (Result) function1.invoke(obj);
                    }
                }
                return EmptyHolder.EMPTY;
            // Any other kind sets the FlagHolder's flag and returns Unit.
            default:
                ((FlagHolder) arg).flag = true;
                return unit;
        }
    }

    /** What kind 27 restores (a package-level Result would hide kotlin.Result from this package's Kotlin files). */
    public static final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }
    }
}
