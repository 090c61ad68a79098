package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.music.vivi.db.InternalDatabase;
import com.music.vivi.playback.MusicService;
import com.vivi.music.desktop.R;

import java.io.File;

import kotlin.Result;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import timber.log.Timber;

// The merged Runnable's kinds that the build runs (1: finishing a backup restore; 10: a controller filed under a media id in two inverse maps;
// 15: a registry's callbacks handed an entry when it is not empty; 17: a database block in one transaction, MusicDatabase.query; 18: a
// service toast of a title and a message; and any other kind: a command dispatched to a holder's ConnectionManager); kinds 0, 2-9, 11-14,
// 16 and 19-22 wait in
// src/pending/java/unnamed/DispatchedTask.java.
/**
 * A Runnable whose action is picked by kind. first, second and third are cast differently in each
 * case, so their types must match the kind or run throws ClassCastException.
 */
public final class DispatchedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchedTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                Object result = this.first;
                File file = (File) this.second;
                Context context = (Context) this.third;
                // Any result that is not a Failure counts as a successful restore, and the process
                // then ends with exit code 0.
                if (!(result instanceof Result.Failure)) {
                    System.exit(0);
                    // Reached only if System.exit returns.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                } else {
                    Throwable exceptionOrNull = ((Result.Failure) result).exception;
                    // A Failure without an exception does nothing.
                    if (exceptionOrNull != null) {
                        // The restore target is deleted before the error is reported.
                        FilesKt.deleteRecursively(file);
                        exceptionOrNull.printStackTrace();
                        Timber.Forest.tag("RESTORE");
                        Timber.Forest.e(exceptionOrNull, "Restore failed");
                        String message = exceptionOrNull.getMessage();
                        // The corrupt-backup text is shown only when the message starts with
                        // "Corrupt backup:". A null or other message gets the generic text.
                        Toast.makeText(context, (message == null || (!StringsKt.startsWith(message, "Corrupt backup:", false))) ? context.getString(R.string.restore_failed) : context.getString(R.string.restore_failed_corrupt), 1).show();
                        break;
                    } else {
                        break;
                    }
                }
            case 17:
                DatabaseBase databaseBase = (InternalDatabase) this.first;
                Function1 function1 = (Function1) this.second;
                TransactionArgs transactionArgs = (TransactionArgs) this.third;
                // function1 and its arguments run inside one database transaction.
                databaseBase.runInTransaction(new TransactionRunnable(function1, transactionArgs, 1));
                break;
            case 18:
                MusicService musicService = (MusicService) this.first;
                String t = (String) this.second;
                String message2 = (String) this.third;
                // The toast text is t and the message joined by ": ", for example "t: message".
                Toast.makeText(musicService, t + ": " + message2, 1).show();
                break;
            case 10:
                SessionRegistry sessionRegistry3 = (SessionRegistry) this.first;
                ControllerInfo controllerInfo3 = (ControllerInfo) this.second;
                String str4 = (String) this.third;
                sessionRegistry3.getClass();
                // getClass throws on a null controller id before either map is changed.
                ControllerId controllerId = controllerInfo3.d;
                controllerId.getClass();
                // Both maps are written together, so media id to controller and controller id to
                // media id stay inverse.
                sessionRegistry3.byMediaId.put(str4, controllerInfo3);
                sessionRegistry3.byControllerId.put(controllerId, str4);
                break;
            case 15:
                SessionRegistry sessionRegistry6 = (SessionRegistry) this.first;
                ControllerEntry controllerEntry = (ControllerEntry) this.third;
                // Callbacks are dispatched only when the registry is not empty. second is never
                // read.
                if (!sessionRegistry6.isEmpty()) {
                    CallbackDispatcher.dispatch(sessionRegistry6.callbackList, controllerEntry);
                    break;
                }
                break;
            default:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.first;
                Command command = (Command) this.second;
                ControllerRef controllerRef = (ControllerRef) this.third;
                ((ConnectionManager) connectionHolder.owner).dispatch(command, controllerRef);
                break;
        }
    }
}
