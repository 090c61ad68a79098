package unnamed;

/** The activity-retained component: what outlives an activity's configuration changes. */
public final class ScopedComponent {
    public final RootComponent root;

    public ScopedComponent(RootComponent root) {
        this.root = root;
    }
}
