// A fragment transition implementation (fragment's FragmentTransitionImpl) of the support library.
package unnamed;

import androidx.fragment.app.FragmentTransitionImpl;

public abstract class TransitionImpl extends FragmentTransitionImpl {
}
