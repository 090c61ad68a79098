package unnamed;

import com.vivi.music.desktop.R;

/**
 * Three composable bodies share one boolean state. switchIndex selects the icon, the label, or
 * setting the state.
 */
public final class LibraryButtonLambda implements SuspendFunction2 {
    public final /* synthetic */ int switchIndex;
    public final /* synthetic */ StateHolder holder;

    public /* synthetic */ LibraryButtonLambda(StateHolder stateHolder, int i) {
        this.switchIndex = i;
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        StateHolder stateHolder = this.holder;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                // When shouldExecute returns false, the current group is skipped instead of
                // emitted.
                if (composer.shouldExecute(number.intValue() & 1, (number.intValue() & 3) != 2)) {
                    // Shows the checked icon while the state is true and the add icon otherwise.
                    LibraryIcon.show(Geometry.painterResource(((Boolean) stateHolder.getValue()).booleanValue() ? R.drawable.library_add_check : R.drawable.library_add, 0, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                Number number2 = (Number) obj2;
                if (composer2.shouldExecute(number2.intValue() & 1, (number2.intValue() & 3) != 2)) {
                    // The label switches between remove and add on the same state.
                    LibraryText.show(StringResources.stringResource(((Boolean) stateHolder.getValue()).booleanValue() ? R.string.remove_from_library : R.string.add_to_library, composer2), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                Number number3 = (Number) obj2;
                if (composer3.shouldExecute(number3.intValue() & 1, (number3.intValue() & 3) != 2)) {
                    // Sets the state to true each time this body executes.
                    stateHolder.setValue(true);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
        }
    }
}
