package unnamed;

/** Holds the app's one logger. */
public final class LogHolder {
    public static final Logger2 logger = new Logger2();
}
