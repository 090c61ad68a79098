// The app's colours as the player bar reads them (LocalColors): its palette of packed colours.
package unnamed;

public final class AppTheme {
    public final Palette palette;

    public AppTheme(Palette palette) {
        this.palette = palette;
    }

    /** The palette's tones: a10 the title's, a20 the icons', a30 the container's (from the theme's colour scheme). */
    public static final class Palette {
        public final long a10;
        public final long a20;
        public final long a30;

        public Palette(long a10, long a20, long a30) {
            this.a10 = a10;
            this.a20 = a20;
            this.a30 = a30;
        }
    }
}
