package unnamed;

/** Observer of a selection drag: told when the drag ends (onConfirm) or is cancelled. */
public interface SelectionListener {
    void onConfirm();

    void onCancel();
}
