/*
 * Collects flow values into a PlayerHolder, with kind fixed at construction choosing how each
 * value is read. Kind 0 takes Booleans and mirrors them into the holder's connection state; any
 * other kind takes players and attaches each new one. emit does its work inline and returns Unit,
 * so it never suspends.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerStateCollector implements FlowCollector {

    public final int kind;
    public final PlayerHolder host;

    public PlayerStateCollector(PlayerHolder host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        PlayerHolder holder = host;
        switch (i) {
            case 0:
                boolean becameConnected = ((Boolean) value).booleanValue();
                MutableStateFlow state = holder.connectionState;
                state.getClass();
                state.setValue(Boolean.valueOf(becameConnected));
                if (becameConnected) {
                    LogTree log = Logger2.defaultTree;
                    log.tag("PlayerConnection");
                    log.debug("Service player initialization detected by PlayerConnection");
                }
                return unit;
            default:
                ExoPlayer player = (ExoPlayer) value;
                // A null player is ignored, and one equal to the holder's current player is not
                // attached again.
                if (player != null && !player.equals(holder.player)) {
                    holder.attachPlayer(player);
                }
                return unit;
        }
    }
}
