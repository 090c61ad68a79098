/*
 * Callback that is told of a change on a list view holder, together with a payload object.
 */
package unnamed;

public interface ViewHolderListener {
    void onChange(ListViewHolder holder, Object payload);
}
