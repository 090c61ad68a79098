/*
 * Builds two transition helpers once at class load: the platform one always, the support one only
 * if its reflective construction succeeds. It also applies one visibility value to a list of
 * views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewVisibility {
	static {
		sharedHelper = new PlatformTransitionImpl();
		TransitionImpl support = null;

		// The support implementation is optional and stays null when it cannot be created.
		try {
			support = (TransitionImpl)SupportTransitionImpl.class.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
		}

		implementation = support;
	}

	public static final TransitionImpl implementation;
	public static final PlatformTransitionImpl sharedHelper;

	public static void setVisibilityForAll(int visibility, ArrayList views) {
		// Runs from last to first; an empty list does nothing, and any element that is not a View
		// throws ClassCastException.
		for (int i = views.size() - 1; i >= 0; i--) {
			((View)views.get(i)).setVisibility(visibility);
		}

	}

}
