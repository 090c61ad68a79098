// The framework's fragment transition implementation (fragment's FragmentTransitionCompat21).
package unnamed;

import androidx.fragment.app.PlatformTransitionAccess;

public final class PlatformTransitionImpl extends PlatformTransitionAccess {
}
