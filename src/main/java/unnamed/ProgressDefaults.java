// The player bar's colours from packed colours (TopAppBarDefaults.topAppBarColors; the sixth, the subtitle's, left to the default).
package unnamed;

public final class ProgressDefaults {
    private ProgressDefaults() {
    }

    public static ProgressColors colors$default(long container, long scrolledContainer, long navigationIcon, long title, long actionIcon, Composer composer, int defaults) {
        return new ProgressColors(PlayerTopBarKt.playerTopBarColors(container, scrolledContainer, navigationIcon, title, actionIcon, composer.real(), 0));
    }
}
