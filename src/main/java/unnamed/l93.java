package unnamed;

/**
 * The update check's result (ActionSuspendLambda call site 13): the version, whether it is newer, the changelog, the APK's
 * size, the date, the description, the image and the APK's address.
 */
public interface l93 {
    void a(Object version, Object isNewer, Object changelog, Object size, Object date, Object description, Object image, Object downloadUrl);
}
