// The player page's progress block: the song's position and length, its tempo and its pitch. It reads the source's
// position (play) and length (playWithFlags, when its end is left to the default) itself, so that as they change the
// block alone composes again, through its restart lambdas (PlayerSessionAction kinds 0 and 1).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

public final class PlayerBlock {
    /** The song's progress from startOffset to endOffset (the position followed while enabled), at speed, with the options' pitch. */
    public void play(PlaybackSource source, boolean enabled, PlaybackOptions options, long startOffset, long endOffset, float speed, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1394220211);
        long position = enabled ? Math.max(startOffset, Math.min(source.position.getValue(), endOffset)) : startOffset;
        PlayerBlockKt.PlayerBlockContent(position, endOffset, speed, options != null ? options.semitones.getIntValue() : 0, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new PlayerSessionAction(this, source, enabled, options, startOffset, endOffset, speed, changed));
        }
    }

    /** play with default arguments: the defaults' bit 8 starts at 0, bit 16 ends at the song's length. */
    public void playWithFlags(PlaybackSource source, boolean enabled, PlaybackOptions options, long startOffset, long endOffset, float speed, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(1876023412);
        play(source, enabled, options, (defaults & 8) != 0 ? 0 : startOffset, (defaults & 16) != 0 ? source.duration.getValue() : endOffset, speed, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new PlayerSessionAction(this, source, enabled, options, startOffset, endOffset, speed, changed, defaults));
        }
    }
}
