// A lyric line's tap: while lines are being picked (the focus flag) it picks or drops the line, the picking ending
// with the last line dropped; otherwise, on synced lyrics with tapping on, the song seeks to the line's time.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SeekOnClick implements Function0 {
    private final boolean selected;
    private final Controller selection;
    private final int index;
    private final boolean synced;
    private final boolean interactive;
    private final PlayerHolder player;
    private final LyricLine line;
    private final CoroutineScope scope;
    private final StateHolder picking;
    private final StateHolder limitReached;
    private final StateHolder expanded;
    private final IndexState settings;
    private final SeekHandler onSeek;
    private final FontFamilyState position;
    private final int kind;

    public SeekOnClick(boolean selected, Controller selection, int index, boolean synced, boolean interactive, PlayerHolder player,
            LyricLine line, CoroutineScope scope, StateHolder picking, StateHolder limitReached, StateHolder expanded,
            IndexState settings, SeekHandler onSeek, FontFamilyState position, int kind) {
        this.selected = selected;
        this.selection = selection;
        this.index = index;
        this.synced = synced;
        this.interactive = interactive;
        this.player = player;
        this.line = line;
        this.scope = scope;
        this.picking = picking;
        this.limitReached = limitReached;
        this.expanded = expanded;
        this.settings = settings;
        this.onSeek = onSeek;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (Boolean.TRUE.equals(picking.getValue())) {
            if (selected) {
                selection.remove(index);
                if (selection.isEmpty()) {
                    picking.setValue(false);
                }
            } else {
                selection.add(index);
            }
        } else if (synced && interactive && player != null) {
            onSeek.seek(line.startTime());
        }
        return Unit.INSTANCE;
    }
}
