package unnamed;

/** A component that Hilt's managers hand out (dagger.hilt.internal.GeneratedComponent). */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
