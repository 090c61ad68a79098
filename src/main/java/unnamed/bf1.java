// One entry of a source-information path: the group index and, where known, its group and child.
package unnamed;

public final class bf1 {
    public final int index;
    public final Object group;
    public final Object child;

    public bf1(int index, Object group, Object child) {
        this.index = index;
        this.group = group;
        this.child = child;
    }
}
