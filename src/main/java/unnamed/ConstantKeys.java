package unnamed;

/**
 * Fixed keys built from the consecutive integer ids 20 through 26. Each id appears once, so no two
 * keys share an id.
 */
public abstract class ConstantKeys {
  public static final KeyHolder standardKey = new KeyHolder(new IntKey(20));

  public static final KeyHolder fifthKey = new KeyHolder(new IntKey(21));

  public static final ValueProvider typedKeyC = new ValueProvider(new IntKey(22));

  public static final KeyHolder secondKey = new KeyHolder(new IntKey(23));

  public static final KeyHolder fourthKey = new KeyHolder(new IntKey(24));

  public static final KeyHolder thirdKey = new KeyHolder(new IntKey(25));

  public static final ValueProvider typedKeyG = new ValueProvider(new IntKey(26));

  public static final KeyHolder getStandardKey() {
    return standardKey;
  }

  public static final KeyHolder getSecondKey() {
    return thirdKey;
  }

  public static final KeyHolder getFifthKey() {
    return fifthKey;
  }

  public static final ValueProvider getTypedKeyC() {
    return typedKeyC;
  }

  /** The window's system bar insets, as the home content's pull indicator reads them. */
  public static final androidx.compose.runtime.ProvidableCompositionLocal windowInsetsKey =
      androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> new SystemInsets());
}
