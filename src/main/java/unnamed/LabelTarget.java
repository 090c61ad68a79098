// What ActionLambda activates.
package unnamed;

public interface LabelTarget {
    void activate();

    static void activate(LabelTarget target) {
        target.activate();
    }
}
