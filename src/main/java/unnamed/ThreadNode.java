package unnamed;

public final class ThreadNode {
    /**
     * Built with the non-registering constructor, so the sentinel records no thread.
     */
    public static final ThreadNode SENTINEL = new ThreadNode(0);

    public volatile Thread waiter;
    public volatile ThreadNode next;

    public ThreadNode() {
        // Links this node to the thread that creates it.
        this.waiter = Thread.currentThread();
    }

    // Creates a node without registering the current thread
    public ThreadNode(int unused) {
    }
}
