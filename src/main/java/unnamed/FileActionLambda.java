package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A playlist's work on the database, by kind; the rename dialog (MultiActionLambda2 kind 20) posts kind 3: the playlist's
 * new name stored, with its update time (LambdaDispatcher kind 4 does that write).
 */
public final class FileActionLambda implements Function1<MusicDatabase, Unit> {
    public final FileHolder holder;
    public final String name;
    public final int kind;

    public FileActionLambda(FileHolder holder, String name, int kind) {
        this.holder = holder;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MusicDatabase database) {
        if (kind != 3) throw new IllegalStateException("kind " + kind);
        new LambdaDispatcher(holder.getPlaylist(), name, 4).invoke(database);
        return Unit.INSTANCE;
    }
}
