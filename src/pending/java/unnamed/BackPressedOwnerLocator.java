package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.vivi.music.desktop.R;

public abstract class BackPressedOwnerLocator {
    public static final ValueProvider LocalBackPressedOwner = new ValueProvider(new DefaultProvider(12));

    /**
     * Tries the LocalBackPressedOwner value first, then owner tags up the view tree, then the
     * context chain. Returns null if none of them yields an owner.
     */
    public static BackPressedOwner resolveBackPressedOwner(ea3 composer) {
        BackPressedOwner owner = (BackPressedOwner)composer.k(LocalBackPressedOwner);
        Context match = null;
        if (owner == null) {
            composer.d0(1208426157);
            View view = (View)composer.k(AndroidCompositionLocals_androidKt.f);

            // Walk up the view tree until a view carries an owner tag.
            while(true) {
                if (view != null) {
                    Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    if (tag instanceof BackPressedOwner) {
                        owner = (BackPressedOwner)tag;
                    } else {
                        owner = null;
                    }

                    if (owner != null) {
                        break;
                    }

                    ViewParent parent = ef9.h(view);
                    view = parent instanceof View ? (View)parent : null;
                    continue;
                }

                // Reaching the top without a tagged view gives null, so the context search runs
                // next.
                owner = null;
                break;
            }
        } else {
            composer.d0(1208423708);
        }

        composer.q(false);
        BackPressedOwner result = owner;
        if (owner == null) {
            composer.d0(1208428160);
            Context context = (Context)composer.k(AndroidCompositionLocals_androidKt.b);
            Context candidate;

            // Fall back to the first context in the wrapper chain that is an owner.
            while(true) {
                candidate = match;
                // Only ContextWrapper instances are checked. The walk stops at the first context
                // that is not one, and then the result stays null.
                if (!(context instanceof ContextWrapper)) {
                    break;
                }

                if (context instanceof BackPressedOwner) {
                    candidate = context;
                    break;
                }

                context = ((ContextWrapper)context).getBaseContext();
            }

            result = (BackPressedOwner)candidate;
            composer.q(false);
        } else {
            composer.d0(1208423789);
            composer.q(false);
        }

        return result;
    }
}
