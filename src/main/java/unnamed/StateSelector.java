/*
 * Wraps one Compose State and, when invoked, reads its current value and returns it in the form
 * caseIndex picks. The read happens on each invoke, so callers always get the latest value. Cases
 * cover floats with or without null defaults, a positive test, clamped floats, longs, offsets,
 * lyrics entities, the a field of a v88 holder, a filtered back-stack list, a route-prefix test
 * and a route lookup. A caseIndex outside 0 to 28 uses the default branch.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import com.music.vivi.MainActivity;
import com.music.vivi.db.entities.LyricsEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateSelector implements Function0 {
    public final int caseIndex;
    public final State state;

    /**
     * state may be null only for the cases that check it (the default, 26, 27 and 28); every other
     * case calls getValue directly.
     */
    public StateSelector(final State state, final int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            default: {
                // A null state reads as 0.0; otherwise the value must be a Number, narrowed to
                // float and returned boxed.
                final State state = this.state;
                float n;
                if (state != null) {
                    n = ((Number) state.getValue()).floatValue();
                } else {
                    n = 0.0f;
                }
                return n;
            }
            case 28: {
                final State state2 = this.state;
                float value;
                if (state2 != null) {
                    value = ((Number) state2.getValue()).floatValue();
                } else {
                    value = 0.0f;
                }
                return value;
            }
            // Same read as case 28, but a null state yields 1.0 instead of 0.0.
            case 27: {
                final State state3 = this.state;
                float value;
                if (state3 != null) {
                    value = ((Number) state3.getValue()).floatValue();
                } else {
                    value = 1.0f;
                }
                return value;
            }
            // Strictly positive test: 0.0, negative values, NaN and a null state all give false.
            case 26: {
                final State state4 = this.state;
                boolean positive;
                if (state4 != null) {
                    positive = (((Number) state4.getValue()).floatValue() > 0.0f);
                } else {
                    positive = false;
                }
                return positive;
            }
            // Cases 24 and 25 need a non-null state holding a Number; anything else throws.
            case 25: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 24: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            // Cases 22 and 23 return the held Offset unchanged.
            case 23: {
                return (Offset) this.state.getValue();
            }
            case 22: {
                return (Offset) this.state.getValue();
            }
            // A null holder gives null; otherwise its a field is returned as is. Cases 14, 16, 17,
            // 18 and 20 do the same.
            case 21: {
                final v88 holder = (v88) this.state.getValue();
                Object result;
                if (holder != null) {
                    result = holder.a;
                } else {
                    result = null;
                }
                return result;
            }
            case 20: {
                final v88 holder = (v88) this.state.getValue();
                Object result;
                if (holder != null) {
                    result = holder.a;
                } else {
                    result = null;
                }
                return result;
            }
            // Cases 13, 15 and 19 return the held LyricsEntity, which may be null.
            case 19: {
                return (LyricsEntity) this.state.getValue();
            }
            case 18: {
                final v88 holder = (v88) this.state.getValue();
                Object result;
                if (holder != null) {
                    result = holder.a;
                } else {
                    result = null;
                }
                return result;
            }
            case 17: {
                final v88 holder = (v88) this.state.getValue();
                Object result;
                if (holder != null) {
                    result = holder.a;
                } else {
                    result = null;
                }
                return result;
            }
            case 16: {
                final v88 holder = (v88) this.state.getValue();
                Object result;
                if (holder != null) {
                    result = holder.a;
                } else {
                    result = null;
                }
                return result;
            }
            case 15: {
                return (LyricsEntity) this.state.getValue();
            }
            case 14: {
                final v88 holder = (v88) this.state.getValue();
                Object result;
                if (holder != null) {
                    result = holder.a;
                } else {
                    result = null;
                }
                return result;
            }
            case 13: {
                return (LyricsEntity) this.state.getValue();
            }
            // Cases 11 and 12 narrow any Number to long, so 2.9 becomes 2.
            case 12: {
                return ((Number) this.state.getValue()).longValue();
            }
            case 11: {
                return ((Number) this.state.getValue()).longValue();
            }
            // Negative values become 0.0 and others pass through: -0.5 gives 0.0, 0.7 gives 0.7.
            // NaN is not below 0, so it passes through unchanged. Case 9 is identical.
            case 10: {
                final float floatValue = ((Number) this.state.getValue()).floatValue();
                float clamped;
                if (floatValue < 0.0f) {
                    clamped = 0.0f;
                } else {
                    clamped = floatValue;
                }
                return clamped;
            }
            case 9: {
                final float floatValue2 = ((Number) this.state.getValue()).floatValue();
                float clamped;
                if (floatValue2 < 0.0f) {
                    clamped = 0.0f;
                } else {
                    clamped = floatValue2;
                }
                return clamped;
            }
            case 8: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 7: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            // Keeps, in original order and in a new list, the back-stack entries whose
            // destination's navigator name equals "composable"; the state must hold a non-null
            // list.
            case 6: {
                final Iterable iterable = (List) this.state.getValue();
                final Collection list = new ArrayList();
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    if (Intrinsics.areEqual(((NavBackStackEntry) next).getDestination().getNavigatorName(), "composable")) {
                        list.add(next);
                    }
                }
                return list;
            }
            case 5: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            // Case-sensitive prefix test: "search/abc" gives true, while "Search/abc" and null
            // give false.
            case 4: {
                final int stability = MainActivity.stability;
                final String s = (String) this.state.getValue();
                return s != null && StringsKt.startsWith(s, "search/", false);
            }
            // Returns the route of the entry's destination, or null when there is no entry or no
            // destination.
            case 3: {
                final int stability = MainActivity.stability;
                final NavBackStackEntry entry = (NavBackStackEntry) this.state.getValue();
                if (entry != null) {
                    final NavDestination destination = entry.getDestination();
                    if (destination != null) {
                        return destination.getRoute();
                    }
                }
                return null;
            }
            // Cases 0, 1, 2, 5, 7 and 8 behave like 24 and 25: a plain Number read with no null
            // check.
            case 2: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 1: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
            case 0: {
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            }
        }
    }
}
