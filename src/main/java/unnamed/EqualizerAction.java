/*
 * Calling this runs PlaylistActions.open on the target with "equalizer", then invokes the wrapped
 * action, and returns Unit, so it fits where a no-argument Kotlin callback is expected.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EqualizerAction implements Function0 {
		public final int mode;
	public final PlaylistActions target;
	public final Function0 action;

	public EqualizerAction(PlaylistActions target, Function0 action, int mode) {
		this.mode = mode;
		this.target = target;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// Both branches take the same two steps in the same order, so the mode value does not
		// change what happens.
		switch(this.mode) {
		case 0:
			PlaylistActions.open(this.target, "equalizer");
			this.action.invoke();
			return Unit.INSTANCE;
		default:
			PlaylistActions.open(this.target, "equalizer");
			this.action.invoke();
			return Unit.INSTANCE;
		}
	}
}
