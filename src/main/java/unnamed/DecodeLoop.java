package unnamed;

/** A decoder whose decode() handles one queued input; false ends its thread's loop. */
public interface DecodeLoop {
    boolean decode() throws InterruptedException;
}
