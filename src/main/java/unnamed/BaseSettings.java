// Base of settings holders such as DefaultSettingsHolder.
package unnamed;

public abstract class BaseSettings {
}
