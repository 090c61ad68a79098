/*
 * Supplies media extractors. Implementers need only createExtractors, since the URI-aware variant
 * delegates to it and the other hooks default to doing nothing.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
	Extractor[] createExtractors();

	default Extractor[] createExtractorsFor(Uri uri, Map responseHeaders) {
		return createExtractors();
	}

	default void onAttach(ExtractorOutput output) {
	}

	default void onRelease() {
	}

	default void onFlush(boolean z) {
	}
}
