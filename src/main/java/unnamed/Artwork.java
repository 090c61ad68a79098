// The player bar's scroll behavior (material3's TopAppBarScrollBehavior), none where the page has no scrolling list under it.
package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;

public final class Artwork {
    public final TopAppBarScrollBehavior scrollBehavior;

    public Artwork(TopAppBarScrollBehavior scrollBehavior) {
        this.scrollBehavior = scrollBehavior;
    }
}
