package unnamed;

/** What a database block runs on in its transaction (MusicDatabase, the receiver of MusicDatabase.query's block). */
public interface TransactionArgs {
}
