/*
 * Single-method callback that receives a CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback {

    void onResult(CallbackResult gson);
}
