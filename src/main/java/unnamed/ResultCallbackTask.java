/*
 * Base for a pending task that can be cancelled or given a callback to receive its result.
 */
package unnamed;

public abstract class ResultCallbackTask {
    public abstract void cancel();

    public abstract void setResultCallback(ResultCallback resultCallback);
}
