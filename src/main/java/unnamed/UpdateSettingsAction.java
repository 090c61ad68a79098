/*
 * Runs one of several settings-screen actions, chosen by kind, over a context and a mutable state.
 * Four kinds flip a Boolean state and store it in the "settings" shared preferences, and one swaps
 * the update source string. Other kinds queue or remove downloads for the songs of a playlist or
 * list, or open the system per-app language screen. The rest report that updates can't be checked,
 * or delete downloaded update files. Every branch returns the Unit value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.music.vivi.db.entities.SongEntity;
import com.vivi.music.desktop.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateSettingsAction implements NoArgFunction {
    public final int kind;
    public final Context context;
    public final MutableState state;

    /**
     * Both constructors take the same three values in a different order and set all fields alike.
     */
    public UpdateSettingsAction(MutableState state, Context context, int kind) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    public UpdateSettingsAction(Context context, MutableState state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = UnitValue.INSTANCE;
        Context context = this.context;
        MutableState state = this.state;
        switch (kind) {
            // Any kind not listed below, for example 11, queues a download for each playlist song;
            // a null playlist does nothing.
            default: {
                PlaylistValue playlist = (PlaylistValue) state.getValue();
                if (playlist != null) {
                    for (Object item : playlist.songs) {
                        SongHolder holder = (SongHolder) item;
                        SongEntity song = holder.getSong();
                        // Each request uses the song id as its id, its URI and its cache key, and
                        // carries the title as UTF-8 bytes.
                        DownloadRequest request = new DownloadRequest.Builder(song.getId(), Uri.parse(song.getId())).setCustomCacheKey(song.getId()).setData(song.getTitle().getBytes(StandardCharsets.UTF_8)).build();
                        MediaActions.download(context, request);
                    }
                }
                return unit;
            }
            // Kinds 10 and 9 behave the same: each removes the download of every playlist song by
            // its id.
            case 10: {
                PlaylistValue playlist = (PlaylistValue) state.getValue();
                if (playlist != null) {
                    for (Object item : playlist.songs) {
                        SongHolder holder = (SongHolder) item;
                        MediaActions.remove(context, holder.getSong().getId());
                    }
                }
                return unit;
            }
            case 9: {
                PlaylistValue playlist = (PlaylistValue) state.getValue();
                if (playlist != null) {
                    for (Object item : playlist.songs) {
                        SongHolder holder = (SongHolder) item;
                        MediaActions.remove(context, holder.getSong().getId());
                    }
                }
                return unit;
            }
            case 8: {
                int sdkVersion = Build.VERSION.SDK_INT;
                // From API 33 on, this opens the system language page for this package and ignores
                // any failure to start it; older versions set the state to true instead.
                if (sdkVersion >= 33) {
                    try {
                        Intent intent = new Intent("android.settings.APP_LOCALE_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                        return unit;
                    } catch (Throwable ignored) {
                        return unit;
                    }
                }
                state.setValue(true);
                return unit;
            }
            case 7: {
                String message = context.getString(R.string.cant_check_updates);
                // Wraps the localized cant_check_updates text in an ErrorMessage and places it in
                // the state.
                state.setValue(new ErrorMessage(Objects.requireNonNull(message)));
                return unit;
            }
            case 6: {
                // Acts only when the state holds a positive count; zero or less does nothing.
                if (((Number) state.getValue()).intValue() > 0) {
                    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "vivi_updates");
                    boolean success = true;
                    // A missing folder leaves success true, so the count is still reset to 0.
                    if (dir.exists() && dir.isDirectory()) {
                        // If listFiles returns null, no files are deleted and success stays true.
                        File[] files = dir.listFiles(new ExtensionFilter(4));
                        if (files != null) {
                            for (File file : files) {
                                if (!file.delete()) {
                                    success = false;
                                }
                            }
                        }
                    }
                    // On success the count becomes 0; if any file could not be deleted, the state
                    // is reloaded from UpdateUtils.loadVersion.
                    if (success) {
                        state.setValue(0);
                        Toast.makeText(context, "Deleted successfully", 0).show();
                    } else {
                        Toast.makeText(context, "Failed to delete some files", 0).show();
                        state.setValue(UpdateUtils.loadVersion(context));
                    }
                }
                return unit;
            }
            case 5: {
                String source = (String) state.getValue();
                // Swaps "fork" with "original"; any other value, null included, becomes "fork".
                boolean isFork = Intrinsics.areEqual(source, "fork");
                state.setValue(isFork ? "original" : "fork");
                // Reads the state back after setting it and stores that value as update_source.
                String newValue = (String) state.getValue();
                context.getClass();
                newValue.getClass();
                context.getSharedPreferences("settings", 0).edit().putString("update_source", newValue).apply();
                return unit;
            }
            case 4: {
                // The state must hold a non-null Boolean, or unboxing throws.
                boolean isEnabled = (boolean) state.getValue();
                isEnabled = !isEnabled;
                state.setValue(isEnabled);
                // Stores the value read back from the state under beta_updates.
                boolean finalEnabled = (boolean) state.getValue();
                context.getClass();
                context.getSharedPreferences("settings", 0).edit().putBoolean("beta_updates", finalEnabled).apply();
                return unit;
            }
            case 3: {
                boolean isEnabled = (boolean) state.getValue();
                isEnabled = !isEnabled;
                state.setValue(isEnabled);
                boolean finalEnabled = (boolean) state.getValue();
                context.getClass();
                context.getSharedPreferences("settings", 0).edit().putBoolean("auto_update_check", finalEnabled).apply();
                // Turning automatic checks off also clears the update-available flag; turning them
                // on leaves it unchanged.
                boolean checked = (boolean) state.getValue();
                if (!checked) {
                    AppUtils.setUpdateAvailable(context, false);
                }
                return unit;
            }
            case 2: {
                // The state must hold a non-null list here; each song is downloaded as in the
                // default branch.
                List<SongHolder> list = (List<SongHolder>) state.getValue();
                for (SongHolder holder : list) {
                    SongEntity entity = holder.getSong();
                    DownloadRequest request = new DownloadRequest.Builder(entity.getId(), Uri.parse(entity.getId())).setCustomCacheKey(entity.getId()).setData(entity.getTitle().getBytes(StandardCharsets.UTF_8)).build();
                    MediaActions.download(context, request);
                }
                return unit;
            }
            case 1: {
                boolean isEnabled = (boolean) state.getValue();
                isEnabled = !isEnabled;
                state.setValue(isEnabled);
                context.getClass();
                // Kinds 1 and 0 store the flipped local value directly, without reading the state
                // back.
                context.getSharedPreferences("settings", 0).edit().putBoolean("download_notifications", isEnabled).apply();
                return unit;
            }
            case 0: {
                boolean isEnabled = (boolean) state.getValue();
                isEnabled = !isEnabled;
                state.setValue(isEnabled);
                context.getClass();
                context.getSharedPreferences("settings", 0).edit().putBoolean("update_notifications", isEnabled).apply();
                return unit;
            }
        }
    }
}
