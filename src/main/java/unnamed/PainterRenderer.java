package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/** Renders a drawable as an image; ComposableLambda2 6 runs render again when its scope recomposes. */
public final class PainterRenderer {
    public void render(Drawable drawable, Composer composer, int changed) {
        composer = composer.startRestartGroup(1092640385);
        PainterImageKt.PainterImage(drawable, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ComposableLambda2(this, drawable, 6));
        }
    }
}
