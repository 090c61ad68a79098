// Observer of a selection drag: told when the drag ends (onConfirm) or is cancelled.
package unnamed;

public interface SelectionListener {
    void onConfirm();

    void onCancel();
}
