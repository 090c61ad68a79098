// The composable ScreenContentLambda's case 0 calls as Log2.render: a box on the brush, in the text style and alignment.
package unnamed.slots;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import unnamed.ColorScheme;
import unnamed.ComposeContent;
import unnamed.Composer;
import unnamed.ScreenContentLambda;

public final class Log2 {
    private Log2() {
    }

    public static void render(Dispatcher dispatcher, Brush brush, TextStyle textStyle, TextAlignment textAlignment, ColorScheme colorScheme, ComposeContent content, Composer composer, int changed, int extraFlags) {
        androidx.compose.runtime.Composer c = ScreenHosts.start(composer, 1140370441);
        SlotComposablesKt.BrushBox(dispatcher, brush, textStyle, textAlignment, colorScheme, content, c, 0);
        ScreenHosts.end(c, new ScreenContentLambda(dispatcher, brush, textStyle, textAlignment, colorScheme, content, changed, extraFlags));
    }
}
