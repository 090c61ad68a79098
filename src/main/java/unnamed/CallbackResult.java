// The result a pending call hands to its ResultCallback.
package unnamed;

public interface CallbackResult {
}
