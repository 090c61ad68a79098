package unnamed;

/**
 * Both fields are created once at class load and shared by all callers.
 */
public abstract class Defaults2 {

    public static final ConfigHolder holder = new ConfigHolder();
	public static final LazyValue defaultValue = new LazyValue(UnitValue.INSTANCE);
}
