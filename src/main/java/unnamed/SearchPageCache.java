// The search results that ActionTask 14 reads: a filter's page of results keyed by the filter's value (q96.b), in a snapshot
// map so that a derived state reading it follows its changes. The first commit casts it to SearchViewModel and calls the map
// `mutex`, the name under which the build's (first-commit) SearchViewModel holds its private Mutex, so it has its own name here.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class SearchPageCache {
    public final SnapshotStateMap<String, ItemsPage> pages = new SnapshotStateMap<>();
}
