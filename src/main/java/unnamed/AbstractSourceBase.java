/*
 * Abstract okio Source base that adds no members; subclasses implement all of Source.
 */
package unnamed;

import okio.Source;

public abstract class AbstractSourceBase implements Source
{
}
