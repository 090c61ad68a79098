package unnamed;

/**
 * Final subclass of {@link BaseSettings} that adds no members of its own.
 */
public final class DefaultSettingsHolder extends BaseSettings {
}
