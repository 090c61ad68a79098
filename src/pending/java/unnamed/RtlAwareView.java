package unnamed;

/**
 * Exposes layout direction both as a flag and as an na4 value.
 */
public interface RtlAwareView extends o62 {
    boolean isRtl();

    na4 getLayoutDirection();
}
