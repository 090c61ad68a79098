/*
 * A no-argument callback that, when invoked, passes its Context and the SongItem's id to
 * SongIdHandler.handleSongId and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.music.innertube.models.SongItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SongIdAction implements Function0 {

    public final int kind;
    public final Context context;
    public final SongItem item;

    public SongIdAction(Context context, SongItem item, int kind) {
        this.kind = kind;
        this.context = context;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SongItem item = this.item;
        Context context = this.context;
        // Kind 0 and every other kind lead to the same handleSongId call, so kind does not change
        // the result.
        switch (kind) {
            case 0:
                SongIdHandler.handleSongId(context, item.getId());
                return unit;
            default:
                SongIdHandler.handleSongId(context, item.getId());
                return unit;
        }
    }
}
