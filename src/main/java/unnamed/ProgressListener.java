/*
 * Callback that receives three long values with each progress report.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long first, long second, long third);
}
