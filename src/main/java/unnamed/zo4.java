// Base of a worker's result (ListenableWorker.Result, whose constructor the library keeps to its own package).
package unnamed;

public abstract class zo4 {
}
