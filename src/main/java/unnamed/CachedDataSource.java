/*
 * Declares a data source that publishes its contents as a Flow and runs a suspending block through
 * runTransaction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface CachedDataSource {
	Object runTransaction(Function2 block, Continuation continuation);

	Flow getData();
}
