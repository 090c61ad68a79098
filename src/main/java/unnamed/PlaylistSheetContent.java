/*
 * Stores the captured values of two composable lambdas in nine untyped fields, and
 * invoke(composer, changed) casts them back according to kind. The constructor called fixes kind.
 * The one taking the action set stores page-content arguments for kind 1. The one taking the
 * selected list stores top-bar state for kind 0. Kind 1 calls SheetComposables.content again with
 * the same arguments. Kind 0 renders either a plural count or a search field, and caches its
 * callbacks in the composer's remembered slots.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.lazy.LazyListState;

import com.vivi.music.desktop.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The merged lambda's kinds: 0, the library playlist page's top bar ("n selected" while songs are picked, else the search
// field in the playlist's songs); 1, the restart lambda of SheetComposables.content (the page's content).
public final class PlaylistSheetContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * flags is accepted but not stored. Every argument is kept in field order first to ninth,
     * matching the casts in the default branch of invoke.
     */
    public PlaylistSheetContent(ActionSet actions, String title, Modifier modifier, ThumbnailShape shape, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, int flags) {
        this.kind = 1;
        this.first = actions;
        this.second = title;
        this.third = modifier;
        this.fourth = shape;
        this.fifth = onFirst;
        this.sixth = onSecond;
        this.seventh = onThird;
        this.eighth = onFourth;
        this.ninth = onFifth;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // The fields are cast back to the types the kind-0 constructor stored. Note
                    // that seventh holds menuState and eighth holds listState.
                    List selectedItems = (List) first;
                    SelectionModel selection = (SelectionModel) second;
                    FocusRequester widthLimit = (FocusRequester) third;
                    StateHolder queryState = (StateHolder) fourth;
                    StateHolder selectionModeState = (StateHolder) fifth;
                    StateHolder expandedState = (StateHolder) sixth;
                    LazyListState listState = (LazyListState) eighth;
                    StateHolder menuState = (StateHolder) seventh;
                    ActionHandler handler = (ActionHandler) ninth;
                    Composer composer = (Composer) composerObj;
                    int changedFlags = (Integer) changed;
                    // The low two bits of changed carry Compose's change state. When they equal 2,
                    // the first argument is false and the composer may skip the body. For example,
                    // changed = 3 gives 3 & 3 = 3, which is not 2, so the body runs.
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        // The selection-mode state decides which branch renders. Each branch opens
                        // its own replace group with a distinct key, so switching branches
                        // replaces the slots instead of reusing the other branch's.
                        if (StateChecks.isTrue(selectionModeState)) {
                            composer.startReplaceGroup(610532468);
                            // selectedItems.size() serves both as the plural quantity and as the
                            // format argument. For example, 3 selected songs picks the plural form
                            // for 3 and inserts 3.
                            Texts.text(Resources.pluralString(R.plurals.n_selected, selectedItems.size(), new Object[]{selectedItems.size()}, composer), null, 0L, 0L,
                                    null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(610791194);
                            TextFieldValue value = (TextFieldValue) queryState.getValue();
                            CompositionLocal themeKey = ThemeLocals.theme;
                            TextStyle style = ((Theme) composer.consume(themeKey)).typography.bodyText;
                            InputOptions options = new InputOptions(0, 3, 119);
                            // rememberedValue reads the next slot in this group, so the two
                            // remember blocks must run in the same order on every pass. The search
                            // callback is rebuilt only when selection changes or the slot is still
                            // empty. Otherwise the cached SwitchedLambda is reused.
                            boolean selectionChanged = composer.changed(selection);
                            Object searchAction = composer.rememberedValue();
                            Object empty = Composer.Companion.getEmpty();
                            if (selectionChanged || searchAction == empty) {
                                searchAction = new SwitchedLambda(19, selection);
                                composer.updateRememberedValue(searchAction);
                            }
                            Function1 onSearch = (Function1) searchAction;
                            InputActions actions = new InputActions(null, onSearch, null, 47);
                            Shape shape = Shapes.rounded(12.0F);
                            // Both colours come from the theme's onSurface passed through the same
                            // copy call, so they end up equal.
                            long focusedColor = ColorValues.copy(((Theme) composer.consume(themeKey)).colors.onSurface, 0.5F, 0.0F, 0.0F, 0.0F, 14);
                            long unfocusedColor = ColorValues.copy(((Theme) composer.consume(themeKey)).colors.onSurface, 0.5F, 0.0F, 0.0F, 0.0F, 14);
                            long transparent = ColorValues.TRANSPARENT;
                            TextFieldColors colors = FieldColorDefaults.colors(0L, 0L, 0L, focusedColor, unfocusedColor, 0L, 0L, null, transparent, transparent, transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469263, 4095);
                            // Built from the inside out: full width, then a padding call with 12
                            // in one position, then height 52, then limitWidth tied to the focus
                            // requester held in third.
                            Modifier modifier = ModifierExt.limitWidth(Sizes.height(Padding.pad(Sizes.fillWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 0.0F, 12.0F, 0.0F, 11), 52.0F), widthLimit);
                            boolean queryChanged = composer.changed(queryState);
                            Object onValueChange = composer.rememberedValue();
                            // Same remember pattern as above. A new StateUpdate over queryState is
                            // made only when queryState changes or the slot is empty. The cached
                            // empty marker is reused for this check.
                            if (queryChanged || onValueChange == empty) {
                                onValueChange = new StateUpdate(queryState, 1);
                                composer.updateRememberedValue(onValueChange);
                            }
                            // The two content slots are built from captured states. The first uses
                            // expandedState, queryState and listState; the second uses queryState,
                            // menuState and handler.
                            InputField.render(value, (Function1) onValueChange, modifier, false, style, FieldOptions.DEFAULT_LINES,
                                    Helpers.composableLambda(886577888, true, new LeadingContent(expandedState, queryState, listState), composer),
                                    Helpers.composableLambda(1150274913, true, new CapturingLambda(20, queryState, menuState, handler), composer), null, options, actions, true, 0, 0, shape,
                                    colors, composer, 918552576, 12779520, 1866840);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // When the body is skipped, skipToGroupEnd keeps the output from the
                        // previous composition.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ActionSet actions = (ActionSet) first;
                    String title = (String) second;
                    Modifier modifier = (Modifier) third;
                    ThumbnailShape shape = (ThumbnailShape) fourth;
                    Function1 onFirst = (Function1) fifth;
                    Function1 onSecond = (Function1) sixth;
                    Function1 onThird = (Function1) seventh;
                    Function1 onFourth = (Function1) eighth;
                    Function1 onFifth = (Function1) ninth;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changed).getClass();
                    SheetComposables.content(actions, title, modifier, shape, onFirst, onSecond, onThird, onFourth, onFifth, composer, Flags.updateChanged(1));
                    return unit;
                }
        }
    }

    public PlaylistSheetContent(List selectedItems, SelectionModel selection, FocusRequester widthLimit, StateHolder queryState, StateHolder selectionModeState, StateHolder expandedState, LazyListState listState, StateHolder menuState, ActionHandler handler) {
        this.kind = 0;
        this.first = selectedItems;
        this.second = selection;
        this.third = widthLimit;
        this.fourth = queryState;
        this.fifth = selectionModeState;
        this.sixth = expandedState;
        // Assignment here must mirror the casts in invoke: eighth is listState and seventh is
        // menuState. Swapping one without the other breaks the ClassCastException-free pairing.
        this.eighth = listState;
        this.seventh = menuState;
        this.ninth = handler;
    }
}
