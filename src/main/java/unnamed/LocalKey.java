// A value read from the composition: the app's colours, from material3's colour scheme in force where it is read.
package unnamed;

public final class LocalKey {
    public Object read(Composer composer) {
        return new AppTheme(PlayerTopBarKt.playerPalette(composer.real(), 0));
    }
}
