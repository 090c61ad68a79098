package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * What a song's menu does with the song's id: shares the song's link as plain text through a chooser, as a
 * playlist's share does with the playlist's link (DeferredAction).
 */
public final class SongIdHandler {
    public static void handleSongId(Context context, String id) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://music.youtube.com/watch?v=" + id);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, null));
    }
}
