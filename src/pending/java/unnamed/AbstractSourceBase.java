package unnamed;

/**
 * Declares no members; concrete subclasses must supply every abstract Source method.
 */
public abstract class AbstractSourceBase implements Source
{
}
