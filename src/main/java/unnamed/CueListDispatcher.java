/*
 * A ListenerSet event that delivers one fixed list of cues to each Player.Listener it is sent to.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class CueListDispatcher implements ListenerSet.Event {
  /**
   * Stored by the constructor but not read by invoke.
   */
  public final int variant;
  public final List cues;

  public CueListDispatcher(List cues, int variant) {
    this.variant = variant;
    this.cues = cues;
  }

  /**
   * Each listener must be a Player.Listener, or the cast throws ClassCastException.
   */
  @Override
  public void invoke(Object onEventListener) {
    List cues = this.cues;
    ((Player.Listener) onEventListener).onCues(cues);
  }
}
