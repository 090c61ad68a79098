package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModelKt;

import com.music.vivi.ui.screens.SettingsScreenKt;
import com.vivi.music.desktop.R;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// The branches that the build runs (4: the Spotify login dialog's submit on the import page; 5: the storage page's
// warning that the song cache holds more than its new limit; 6: a drawable rendered as an image, PainterRenderer.render's restart, which nothing of the build shows yet; 10: the home page's snackbar host run again, MathUtil.bindContent's restart); the others, Compose's and
// material3's own lambdas (SplitButton's layout, SideEffect, Canvas, Surface, text field drawing), wait in
// src/pending/java/unnamed/ComposableLambda2.java.
/**
 * One invoke body shared by several callbacks. $arity picks the branch, and this$0 and this$1 hold
 * the two captured values, which each branch casts to its own types. A value of the wrong type for
 * the chosen branch fails with ClassCastException on the first invoke.
 */
public final class ComposableLambda2 implements SuspendFunction2 {
    public final int $arity;
    public final Object this$0;
    public final Object this$1;

    /**
     * The third argument becomes $arity. Values 0 to 10 have their own branch, and any other value
     * falls to the default one.
     */
    public ComposableLambda2(Object obj, Object obj2, int i) {
        this.$arity = i;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    /**
     * Every branch returns Unit. In the composable branches, obj is the composer and obj2 the
     * boxed changed flags. In branch 4 both are strings, and in branch 8 they are the draw scope
     * and a Context.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 4: {
                ImportViewModel importViewModel = (ImportViewModel) this.this$0;
                MutableState<Boolean> dialogState = (MutableState<Boolean>) this.this$1;
                // Both strings must be non-null, since getClass throws on null before any state
                // changes.
                String video = (String) obj;
                String autoRefresh = (String) obj2;
                video.getClass();
                autoRefresh.getClass();
                // The dialog closes for every submission, blank or not. An import coroutine starts
                // only for a non-blank video.
                dialogState.setValue(Boolean.FALSE);
                if (!StringsKt.isBlank(video)) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(importViewModel);
                    CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new ImportCoroutine(importViewModel, video, autoRefresh, null, 27), 2);
                }
                break;
            }
            case 5: {
                CacheInfo cacheInfo = (CacheInfo) this.this$0;
                State<String> sizeState = (State<String>) this.this$1;
                Composer $this$Row = (Composer) obj;
                int $changed5 = ((Integer) obj2).intValue();
                if ($this$Row.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    // The message gets the formatted cache size and the current sizeState string
                    // as its two arguments.
                    SettingsScreenKt.SettingText(StringResources_androidKt.stringResource(R.string.cache_size_warning_message,
                            new Object[]{FormatUtils.formatBytes(cacheInfo.sizeBytes()), sizeState.getValue()}, $this$Row, 0), $this$Row, 0);
                } else {
                    $this$Row.skipToGroupEnd();
                }
                break;
            }
            case 6: {
                PainterRenderer painterRenderer = (PainterRenderer) this.this$0;
                Drawable drawable = (Drawable) this.this$1;
                Composer $this$Canvas2 = (Composer) obj;
                ((Integer) obj2).getClass();
                painterRenderer.render(drawable, $this$Canvas2, ChangedFlags.changedFor(49));
                break;
            }
            case 10: {
                Callbacks callbacks = (Callbacks) this.this$0;
                Modifier modifier = (Modifier) this.this$1;
                Composer $this$Surface = (Composer) obj;
                ((Integer) obj2).getClass();
                MathUtil.bindContent(callbacks, modifier, $this$Surface, ChangedFlags.changedFor(7));
                break;
            }
            default:
                throw new IllegalStateException("branch " + this.$arity + " waits in src/pending");
        }
        return Unit.INSTANCE;
    }

    /**
     * The third argument is ignored here, and i2 becomes $arity.
     */
    public ComposableLambda2(Object obj, Object obj2, int i, int i2) {
        this.$arity = i2;
        this.this$0 = obj;
        this.this$1 = obj2;
    }
}
