// The switch label of an ArrayOps iteration kind (1 every, 2 filter, 3 forEach, 4 map, 5 some, 6 find, 7 findIndex, 8 findLast, 9 findLastIndex).
package unnamed;

public final class FloatMath {
    public static int arrayOpKind(int kind) {
        return kind - 1;
    }

    /** A carousel's content length: items times the item size plus the gaps, e.g. (3 - 1) * 4 + 60 = 68. */
    public static float computeEnd(float count, float one, float gap, float items) {
        return items + gap * (count - one);
    }

    /** The translation of an item past the last keyline: its distance beyond the keyline in keyline sizes. */
    public static float adjust(float center, float unadjustedOffset, float size, float translation) {
        return translation + (center - unadjustedOffset) / size;
    }

    /** A saved-state value's state, collected inside its own group (key), as the home content reads "scrollToTop" and "wrapped_seen". */
    public static StateHolder collectInGroup(androidx.compose.runtime.Composer composer, int key, SavedValue value, androidx.compose.runtime.Composer composer2, boolean unused) {
        composer.startReplaceableGroup(key);
        StateHolder state = new StateHolder(androidx.compose.runtime.SnapshotStateKt.collectAsState(value.flow, null, composer2, 0, 1));
        composer.endReplaceableGroup();
        return state;
    }
}
