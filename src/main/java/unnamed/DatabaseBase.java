package unnamed;

/** The app's Room database as the transaction task holds it (InternalDatabase): runs a body in one transaction. */
public interface DatabaseBase {
    void runInTransaction(Runnable body);
}
