/*
 * Builds, once at class load, a table from InnerTubeLogLevel ordinals to case numbers 1 to 4
 * (DEBUG, INFO, WARN, ERROR), the form a switch over that enum reads. Each store has its own
 * NoSuchFieldError guard, so a constant missing at runtime leaves its slot at 0 and class
 * initialization still succeeds.
 */
package unnamed;

import com.obdenix.innertubex.InnerTubeLogLevel;

public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$com$obdenix$innertubex$InnerTubeLogLevel;

    static {
        int[] levels = new int[InnerTubeLogLevel.values().length];
        $SwitchMap$com$obdenix$innertubex$InnerTubeLogLevel = levels;
        try {
            levels[InnerTubeLogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$obdenix$innertubex$InnerTubeLogLevel[InnerTubeLogLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$obdenix$innertubex$InnerTubeLogLevel[InnerTubeLogLevel.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$obdenix$innertubex$InnerTubeLogLevel[InnerTubeLogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // LevelKind positions 1, 2 and 0 get case numbers 1, 2 and 3 in an array local to this
        // initializer.
        int[] levelKinds = new int[LevelKind.values().length];
        try {
            levelKinds[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levelKinds[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levelKinds[0] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
