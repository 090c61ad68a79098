/*
 * Holds shared key constants, each wrapping a different IntKey number from 20 to 26 in a KeyHolder
 * or ValueProvider, with getters for four of them and a static composition local for window
 * insets.
 */
package unnamed;

public abstract class ConstantKeys {
  public static final KeyHolder musicClientKey = new KeyHolder(new IntKey(20));

  public static final KeyHolder playerConnectionKey = new KeyHolder(new IntKey(21));

  public static final ValueProvider typedKeyC = new ValueProvider(new IntKey(22));

  public static final KeyHolder secondKey = new KeyHolder(new IntKey(23));

  public static final KeyHolder fourthKey = new KeyHolder(new IntKey(24));

  public static final KeyHolder thirdKey = new KeyHolder(new IntKey(25));

  public static final ValueProvider typedKeyG = new ValueProvider(new IntKey(26));

  public static final KeyHolder getMusicClientKey() {
    return musicClientKey;
  }

  public static final KeyHolder getThirdKey() {
    return thirdKey;
  }

  public static final KeyHolder getPlayerConnectionKey() {
    return playerConnectionKey;
  }

  public static final ValueProvider getTypedKeyC() {
    return typedKeyC;
  }

  /** The window's system bar insets, as the home content's pull indicator reads them. */
  public static final androidx.compose.runtime.ProvidableCompositionLocal windowInsetsKey =
      androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> new SystemInsets());
}
