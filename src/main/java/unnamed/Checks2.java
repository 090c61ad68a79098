// Sets and clears a Checks2Scope's step, as HttpClientConfigurator's lambdas do.
package unnamed;

public final class Checks2 {
    /** The default value ModelServiceFactory's case 11 hands out: none. */
    public static final Object DEFAULT_VALUE = null;

    /** The space below the queue's last row. */
    public static final kotlin.jvm.functions.Function3 spacerContent = QueueContentKt.getQueueBottomSpacer();

    /** The player bar's navigation icon (PlayerTopBar's). */
    public static final kotlin.jvm.functions.Function2 roundedShape = PlayerTopBarKt.playerTopBarNavigation;

    private Checks2() {
    }

    public static void update(Checks2Scope scope, int step) {
        scope.step = step;
    }

    public static void reset(Checks2Scope scope) {
        scope.step = -1;
    }

    /** The modifier's click and long click (foundation's combinedClickable; the flag and mask are its defaults). */
    public static androidx.compose.ui.Modifier clickable(androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onClick, int defaults) {
        return HomeCardsKt.combinedClick(modifier, onLongClick, onClick);
    }

    /** A card's colours over the container colour (material3's CardDefaults.cardColors; 0 for the theme's content colour). */
    public static androidx.compose.material3.CardColors animateColor(long container, long content, androidx.compose.runtime.Composer composer, int defaults) {
        return HomeCardsKt.cardColors(container, content);
    }
}
