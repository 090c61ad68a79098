/*
 * Callback bound to a PlayerBlock and the playback arguments it forwards, run with a Composer and
 * an Integer. The eight-argument constructor sets kind 0, which calls play with the stored flags
 * after setting bit 0 and normalizing. The nine-argument constructor sets kind 1, which calls
 * playWithFlags with a normalized 1 and passes the stored flags as a separate last argument. Both
 * kinds return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PlayerSessionAction implements SuspendFunction2 {
    public final int kind;
    public final PlayerBlock block;
    public final boolean enabled;
    public final PlaybackOptions options;
    public final PlaybackSource source;
    public final int flags;
    public final long startOffset;
    public final long endOffset;
    public final float speed;

    public PlayerSessionAction(PlayerBlock playerBlock, PlaybackSource playbackSource, boolean z, PlaybackOptions playbackOptions, long j, long j2, float f, int i) {
        this.kind = 0;
        this.block = playerBlock;
        this.source = playbackSource;
        this.enabled = z;
        this.options = playbackOptions;
        this.startOffset = j;
        this.endOffset = j2;
        this.speed = f;
        this.flags = i;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        PlaybackSource playbackSource = this.source;
        PlaybackOptions playbackOptions = this.options;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before normalizing, so stored flags 6 become 7 and flags 7 stay 7.
                this.block.play(playbackSource, this.enabled, playbackOptions, this.startOffset, this.endOffset, this.speed, composer, Flags.normalize(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                this.block.playWithFlags(playbackSource, this.enabled, playbackOptions, this.startOffset, this.endOffset, this.speed, composer2, Flags.normalize(1), this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the ninth argument is kept as flags, and the eighth is not stored.
     */
    public PlayerSessionAction(PlayerBlock playerBlock, PlaybackSource playbackSource, boolean z, PlaybackOptions playbackOptions, long j, long j2, float f, int i, int i2) {
        this.kind = 1;
        this.block = playerBlock;
        this.source = playbackSource;
        this.enabled = z;
        this.options = playbackOptions;
        this.startOffset = j;
        this.endOffset = j2;
        this.speed = f;
        this.flags = i2;
    }
}
