// Compose's LaunchedEffect, keyed as the lyric line's code keys it.
package unnamed;

import androidx.compose.runtime.EffectsKt;

public final class Effects {
    public static void launchedEffect(EffectBlock block, androidx.compose.runtime.Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, Composer.unwrap(composer), 0);
    }
}
