/*
 * Body of a Compose DisposableEffect. When the context is an Activity and the settings provider is
 * enabled, it chooses a window controller by SDK level, sets light or dark status bar icons from
 * the current theme mode and the dark-theme flag, and adds or clears the keep-screen-on window
 * flag. It always returns a WindowFlagDisposable built from the window, which may be null, and
 * both flags.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Effect that sets the status bar appearance and the keep-screen-on flag
 * of the hosting activity's window.
 */
public final class SystemBarsEffect implements Function1 {
  public final Context context;
  public final FloatProvider settings;
  public final boolean darkTheme;
  public final boolean keepScreenOn;
  public final ThemeState themeState;

  public SystemBarsEffect(Context context, FloatProvider settings,
                          boolean darkTheme, boolean keepScreenOn,
                          ThemeState themeState) {
    this.context = context;
    this.settings = settings;
    this.darkTheme = darkTheme;
    this.keepScreenOn = keepScreenOn;
    this.themeState = themeState;
  }

  @Override
  public final Object invoke(Object params) {
    ((DisposableEffectScope) params).getClass();

    Context context = this.context;

    // A context that is not an Activity leaves window null, so nothing is changed but a disposable
    // is still returned.
    Activity activity = context instanceof Activity ? (Activity) context : null;
    Window window = activity != null ? activity.getWindow() : null;
    boolean useDarkIcons = this.darkTheme;
    boolean keepScreenOn = this.keepScreenOn;

    if (window != null) {
      FloatProvider settings = this.settings;
      // When the settings provider is disabled, the window is left untouched.
      if (settings.isEnabled()) {
        View decorView = window.getDecorView();
        InsetsController insetsController = new InsetsController(decorView);

        WindowController windowController;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Controllers are chosen by API level: 35 and up, 30 to 34, and older each get their own
        // implementation over the same InsetsController.
        if (sdkVersion >= 35) {
          windowController = new Api35WindowController(window, insetsController);
        } else if (sdkVersion >= 30) {
          windowController = new Api30WindowController(window, insetsController);
        } else {
          windowController = new LegacyWindowController(window, insetsController);
        }

        int modeIndex = ((ThemeMode) themeState.getValue()).ordinal();
        // Only the first theme mode follows darkTheme: setLightStatusBars gets !darkTheme, so
        // darkTheme true passes false. Modes 1 to 5 always pass false, and any higher ordinal
        // throws NoWhenBranchMatchedException.
        if (modeIndex == 0) {
          windowController.setLightStatusBars(!useDarkIcons);
        } else if (modeIndex == 1 || modeIndex == 2 || modeIndex == 3 ||
                   modeIndex == 4 || modeIndex == 5) {
          windowController.setLightStatusBars(false);
        } else {
          throw new NoWhenBranchMatchedException();
        }

        // 128 = FLAG_KEEP_SCREEN_ON
        if (keepScreenOn && settings.isEnabled()) {
          window.addFlags(128);
        } else {
          window.clearFlags(128);
        }
      }
    }

    // The disposable receives the flag values captured at the start of this call, not values read
    // later.
    return new WindowFlagDisposable(window, useDarkIcons, keepScreenOn);
  }
}
