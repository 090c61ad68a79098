package unnamed;

/**
 * KEY is a single static instance shared by every item; enabled starts out false.
 */
public final class ToggleSettingItem extends y0 {
    public static final dw9 KEY = new dw9();
    public boolean enabled;

    public ToggleSettingItem(in1 key) {
        super(key);
    }
}
