package unnamed;

public interface ChoiceStrategy {
    /**
     * measure and then apply run on the same three states. applyAlt is never reached from here.
     */
    public default IndexState pick(IndexState primary, IndexState secondary, IndexState tertiary) {
        long value = measure(primary, secondary, tertiary);
        return apply(value, primary, secondary, tertiary);
    }

    long measure(IndexState primary, IndexState secondary, IndexState tertiary);

    IndexState apply(long value, IndexState primary, IndexState secondary, IndexState tertiary);

    IndexState applyAlt(long value, IndexState primary, IndexState secondary, IndexState tertiary);

    boolean isEnabled();
}
