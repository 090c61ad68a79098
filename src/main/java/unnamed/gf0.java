// The holder of the app's database that ActionSuspendLambda call site 4 checkpoints (b), under its shrunk name.
package unnamed;

public final class gf0 {
    public final MusicDatabase b;

    public gf0(MusicDatabase database) {
        this.b = database;
    }
}
