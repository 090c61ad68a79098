package unnamed;

import androidx.compose.runtime.State;

import com.music.innertube.pages.HomePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The merged closure's cases that the build runs (19: a home chip picked); the other cases wait in
// src/pending/java/unnamed/DispatchingThunk.java.
/**
 * Runs one of many small closures, picked by which, with first and second as its captured values.
 * Each case casts them to its own types, so a which paired with the wrong values fails with
 * ClassCastException on invoke, not on construction.
 */
public final class DispatchingThunk implements Function0 {
    public final int which;
    public final Object first;
    public final Object second;

    public DispatchingThunk(Object obj, Object obj2, int i) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 19:
                ((QuickPicksViewModel) this.first).selectChip((HomePage.Chip) ((State) this.second).getValue());
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
