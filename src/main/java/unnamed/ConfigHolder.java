// The shared configuration holder of Defaults2.
package unnamed;

public final class ConfigHolder {
}
