// A client's timeouts; a new one sets none.
package unnamed;

public final class TimeoutConfig {
}
