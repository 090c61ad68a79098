package unnamed;

/** A service's component: reaches the app's singletons through appComponent. */
public final class ApplicationComponent implements GeneratedComponent {
    public final RootComponent appComponent;

    public ApplicationComponent(RootComponent appComponent) {
        this.appComponent = appComponent;
    }
}
