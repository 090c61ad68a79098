/*
 * Callback pair, told when a cast session becomes available or unavailable.
 */
package unnamed;

public interface CastSessionListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
