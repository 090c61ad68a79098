// The view model whose scope ActionSuspendLambda call site 0 launches ec kind 15 in, with itself captured; no other line
// of the first commit names it, so it holds nothing more.
package unnamed;

import androidx.lifecycle.ViewModel;

public final class TrackInfo2 extends ViewModel {
}
