package unnamed;

public abstract class Defaults3 {
    /**
     * Holds zero; the static block below runs when this class first loads.
     */
    public static final int NONE =  0;

    static {
        // Fails early if the platform reports no line separator.
        System.lineSeparator().getClass();
    }
}
