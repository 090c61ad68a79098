// A controller made fresh by its factory.
package unnamed;

public final class Controller {
}
