/*
 * Reruns PlaylistContent.render with the stored provider and actions on whatever Composer is
 * passed to invoke. Both mode branches make the identical call and return UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeRunner implements Callback2 {
    public final int mode;
    public final FloatProvider provider;
    public final PlaylistActions actions;

    public ComposeRunner(FloatProvider provider, PlaylistActions actions, int changedFlags, int mode) {
        super();
        this.mode = mode;
        this.provider = provider;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.mode) {
            case 0: {
                ((Integer)changed).intValue();
                // The render's changed flags come from StateBase.mergeChangedFlags(1), not from
                // the changed argument. That argument is only unboxed, so a null or non-Integer
                // value throws before rendering.
                PlaylistContent.render(this.provider, this.actions, ((Composer)composer), StateBase.mergeChangedFlags(1));
                return UnitResult.INSTANCE;
            }
            default: {
                ((Integer)changed).intValue();
                PlaylistContent.render(this.provider, this.actions, ((Composer)composer), StateBase.mergeChangedFlags(1));
                return UnitResult.INSTANCE;
            }
        }
    }
}
