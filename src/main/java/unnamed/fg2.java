// The context that NoOpSuspendBlock's suspend blocks carry along; they read nothing from it.
package unnamed;

public interface fg2 {
}
