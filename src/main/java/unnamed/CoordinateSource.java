package unnamed;

import androidx.media3.common.Metadata;

/** A media3 metadata entry read from a container (location, application info). */
public interface CoordinateSource extends Metadata.Entry {
}
