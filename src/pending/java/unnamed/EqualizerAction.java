package unnamed;

public final class EqualizerAction implements n83 {
		public final int mode;
	public final PlaylistActions target;
	public final n83 action;

	public EqualizerAction(PlaylistActions target, n83 action, int mode) {
		this.mode = mode;
		this.target = target;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// Every mode opens the equalizer before running the wrapped action, so the mode value
		// changes nothing here.
		switch(this.mode) {
		case 0:
			PlaylistActions.open(this.target, "equalizer");
			this.action.invoke();
			return dd9.a;
		default:
			PlaylistActions.open(this.target, "equalizer");
			this.action.invoke();
			return dd9.a;
		}
	}
}
