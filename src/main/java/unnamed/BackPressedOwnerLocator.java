/*
 * Finds the OnBackPressedDispatcherOwner for the current composition in three steps, stopping at
 * the first that gives a result. It first reads the composition local. Failing that, it walks up
 * the view tree from the local View, reading each view's owner tag. Failing that, it walks down
 * the ContextWrapper chain from the local Context. Each branch opens and closes its own replace
 * group with a distinct key, so the composer's group structure stays balanced whichever path runs.
 * The method returns null when all three steps fail.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function0;

import com.vivi.music.desktop.R;

public abstract class BackPressedOwnerLocator {
    /**
     * The default factory yields null, so consume returns null unless an owner is provided higher
     * up, and then the fallbacks run.
     */
    public static final ValueProvider LocalBackPressedOwner = new ValueProvider((Function0) () -> null);

    public static OnBackPressedDispatcherOwner resolveBackPressedOwner(Composer composer) {
        OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner)composer.consume(LocalBackPressedOwner);
        Context match = null;
        if (owner == null) {
            // This group stays open through the view walk and is closed at the shared
            // endReplaceGroup below.
            composer.startReplaceGroup(1208426157);
            View view = (View)composer.consume(AndroidCompositionLocals_androidKt.getLocalView());

            // Walk up the view tree until a view carries an owner tag.
            while(true) {
                if (view != null) {
                    Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    if (tag instanceof OnBackPressedDispatcherOwner) {
                        owner = (OnBackPressedDispatcherOwner)tag;
                    } else {
                        owner = null;
                    }

                    if (owner != null) {
                        break;
                    }

                    ViewParent parent = view.getParent();
                    // A parent that is not a View ends the walk, and the next pass then reaches
                    // the null case.
                    view = parent instanceof View ? (View)parent : null;
                    continue;
                }

                // Reached when there was no local View or the walk passed the top of the tree
                // without finding a tag.
                owner = null;
                break;
            }
        } else {
            // The owner came from the composition local, so an empty group is opened to keep the
            // group shape matched.
            composer.startReplaceGroup(1208423708);
        }

        composer.endReplaceGroup();
        OnBackPressedDispatcherOwner result = owner;
        if (owner == null) {
            composer.startReplaceGroup(1208428160);
            Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Context candidate;

            // Fall back to the first context in the wrapper chain that is an owner.
            while(true) {
                candidate = match;
                // The check runs before the owner check, so the loop stops with null at the first
                // context that is not a ContextWrapper, even if that context implements the owner
                // interface.
                if (!(context instanceof ContextWrapper)) {
                    break;
                }

                if (context instanceof OnBackPressedDispatcherOwner) {
                    candidate = context;
                    break;
                }

                // Unwraps one level and tests again. For example, a wrapper around an activity
                // that is an owner matches on the second pass.
                context = ((ContextWrapper)context).getBaseContext();
            }

            result = (OnBackPressedDispatcherOwner)candidate;
            composer.endReplaceGroup();
        } else {
            // The empty group keeps the structure the same as the branch that searched the
            // contexts.
            composer.startReplaceGroup(1208423789);
            composer.endReplaceGroup();
        }

        return result;
    }
}
