/*
 * Handles one of many small callbacks chosen by an action code, each reading the current value of
 * the same IndexState at call time, so it always acts on the latest state. Depending on the code,
 * it fills a draw area with a color, pushes the value into a FloatSetterScope, gates it by the
 * sign of an incoming float, adds items to a LazyListScope, or toggles a playlist's like flag and
 * saves the result. Only branch 5 and the default return something other than Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import com.music.vivi.db.entities.PlaylistEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UiStateAction implements Function1 {
    public final int $action;
    public final IndexState $this_with;

    public UiStateAction(IndexState indexState, int i) {
        this.$action = i;
        this.$this_with = indexState;
    }

    @Override
    public final Object invoke(Object obj) {
        float zero = 0.0f;
        switch (this.$action) {
            case 0: {
                DrawScopeHelper drawScope = (DrawScopeHelper) obj;
                // The state holds a PackedColor; when it equals Unspecified the fill is skipped,
                // so an unset color leaves the area untouched.
                long color = ((PackedColor) this.$this_with.getValue()).value;
                if (!PackedColor.equalsColor(color, PackedColor.Unspecified)) {
                    DrawScopeHelper.drawRectDefault(drawScope, color, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                // Null-checks the scope, then copies the state's number in as a float; branches 6,
                // 8, 12 and 15 do exactly the same.
                floatSetterScope.set(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 2: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                lazyListScope.getClass();
                // The list is read once per call, and the item count, keys, content types and item
                // composables all receive this same list, so they stay consistent within one pass.
                final List list = (List) this.$this_with.getValue();
                // Branches 2, 3 and 4 differ only in the codes they pass to the key, content-type
                // and item-type factories.
                lazyListScope.items(list.size(), new DispatchingLambda(new ItemKeyFactory(12, (byte) 0), list, 3), new SongContentTypeFactory(list, 15), new ComposableLambdaImpl(2039820996, true, new ItemTypeFactory(3, list)));
                return Unit.INSTANCE;
            }
            case 3: {
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                lazyListScope2.getClass();
                final List list2 = (List) this.$this_with.getValue();
                lazyListScope2.items(list2.size(), new DispatchingLambda(new ItemKeyFactory(10, (byte) 0), list2, 4), new SongContentTypeFactory(list2, 16), new ComposableLambdaImpl(2039820996, true, new ItemTypeFactory(4, list2)));
                return Unit.INSTANCE;
            }
            case 4: {
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                lazyListScope3.getClass();
                final List list3 = (List) this.$this_with.getValue();
                lazyListScope3.items(list3.size(), new DispatchingLambda(new ItemKeyFactory(11, (byte) 0), list3, 2), new SongContentTypeFactory(list3, 14), new ComposableLambdaImpl(2039820996, true, new ItemTypeFactory(2, list3)));
                return Unit.INSTANCE;
            }
            case 5:
                // Returns the state value only for positive input: 0.5f with a state of 8 gives
                // 8.0f, while 0f or -1f gives 0f. The default branch repeats this rule.
                return ((Float) obj).floatValue() > 0.0f ? ((Number) this.$this_with.getValue()).floatValue() : zero;
            case 6: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                floatSetterScope.set(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            // This branch calls setTo alone, not set, and makes no separate null check.
            case 7:
                ((FloatSetterScope) obj).setTo(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            case 8: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                floatSetterScope.set(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 9: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                floatSetterScope.set(((Number) this.$this_with.getValue()).floatValue());
                // set receives the state value first, then setTo receives the fixed 0.6f; branch
                // 10 does the same with 0.5f.
                floatSetterScope.setTo(0.6f);
                return Unit.INSTANCE;
            }
            case 10: {
                FloatSetterScope floatSetterScope2 = (FloatSetterScope) obj;
                floatSetterScope2.getClass();
                floatSetterScope2.set(((Number) this.$this_with.getValue()).floatValue());
                floatSetterScope2.setTo(0.5f);
                return Unit.INSTANCE;
            }
            case 11: {
                PlaylistScope playlistScope = (PlaylistScope) obj;
                playlistScope.getClass();
                FileHolder fileHolder = (FileHolder) this.$this_with.getValue();
                // A null holder, or a null result from toggleLike, leaves the database untouched.
                if (fileHolder != null) {
                    PlaylistEntity toggled = fileHolder.playlist.toggleLike();
                    if (toggled != null) {
                        playlistScope.database.update(toggled);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                floatSetterScope.set(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 13: {
                FloatSetterScope floatSetterScope3 = (FloatSetterScope) obj;
                floatSetterScope3.getClass();
                // setFrom and setUpTo both receive the same state value, read twice; branch 14 is
                // identical.
                floatSetterScope3.setFrom(((Number) this.$this_with.getValue()).floatValue());
                floatSetterScope3.setUpTo(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 14: {
                FloatSetterScope floatSetterScope4 = (FloatSetterScope) obj;
                floatSetterScope4.getClass();
                floatSetterScope4.setFrom(((Number) this.$this_with.getValue()).floatValue());
                floatSetterScope4.setUpTo(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 15: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                floatSetterScope.set(((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 16: {
                FloatSetterScope floatSetterScope = (FloatSetterScope) obj;
                floatSetterScope.getClass();
                // The state value is negated before it is set: a state of 12 becomes -12.
                floatSetterScope.set(-((Number) this.$this_with.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            default:
                return ((Float) obj).floatValue() > 0.0f ? ((Number) this.$this_with.getValue()).floatValue() : zero;
        }
    }
}
