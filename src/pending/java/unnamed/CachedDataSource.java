package unnamed;

/**
 * Implementations expose their data through getData and apply changes through runTransaction,
 * which takes the caller's continuation.
 */
public interface CachedDataSource {
	Object runTransaction(d93 block, dm1 continuation);

	rz2 getData();
}
