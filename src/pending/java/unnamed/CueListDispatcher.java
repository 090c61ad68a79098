package unnamed;

import java.util.List;

public final class CueListDispatcher implements hp4, rf5 {
  public final int variant;
  public final List cues;

  public CueListDispatcher(List cues, int variant) {
    this.variant = variant;
    this.cues = cues;
  }

  @Override
  public void invoke(Object onEventListener) {
    List cues = this.cues;
    ((eo6) onEventListener).onCues(cues);
  }

  @Override
  public Object m(dc5 target,ad5 value ,int index ) {
    // Both branches call target.n with the stored cues, so variant and index do not change the
    // result.
    switch (variant) {
      case 1:
        return target.n(value, cues);
      default:
        return target.n(value, cues);
    }
  }
}
