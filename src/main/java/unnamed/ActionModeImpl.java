/*
 * Implements an action mode whose title, subtitle, custom view and menu are shown through the
 * host's contextView. Menu events come back through the OptionsMenuCallback methods and are passed
 * on to the callback wrapper. The mode is live only while the host's activeMode points at it.
 * finish clears the callback and hands teardown to the host. After that, invalidate does nothing
 * and menu clicks return false.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements OptionsMenuCallback {
    public final Context context;
    public final MenuModel menu;
    public ModeCallbackWrapper callback;
    public final ActionBarHost actionBarHost;
    /**
     * Held weakly so the mode does not keep the custom view alive; getCustomView returns null if
     * none was set or once the view has been collected.
     */
    public WeakReference customViewRef;

    public ActionModeImpl(ActionBarHost host, Context context, ModeCallbackWrapper callbackWrapper) {
        this.actionBarHost = host;
        this.context = context;
        this.callback = callbackWrapper;
        MenuModel menuModel = new MenuModel(context);
        menuModel.setDefaultShowAsAction(1);
        this.menu = menuModel;
        // The menu reports back to this object as its OptionsMenuCallback, which feeds
        // onMenuModeChanged and onMenuItemClick.
        this.menu.setCallback(this);
    }

    @Override
    public final void finish() {
        ActionBarHost host = this.actionBarHost;
        // Only the mode the host currently shows may finish. A stale or already finished mode
        // returns here, so a second finish call is a no-op.
        if (host.activeMode != this) {
            return;
        }
        // When finishing is deferred, the host destroys this mode later
        if (host.deferFinish) {
            host.pendingMode = this;
            host.pendingCallback = this.callback;
        } else {
            this.callback.onDestroyMode(this);
        }
        // Cleared after destroy dispatch, or after handing the callback to the host, so later
        // clicks return false and onMenuModeChanged returns early.
        this.callback = null;
        // Switches the host out of mode display before the context view is closed and the
        // overlay's hide-on-scroll setting is restored.
        host.animateToMode(false);
        ActionBarContextView actionBarContextView = host.contextView;
        {
            actionBarContextView.closeMode();
        }
        host.overlayLayout.setHideOnContentScrollEnabled(host.hideOnContentScroll);
        // Clearing activeMode makes later invalidate and finish calls on this object return at
        // once.
        host.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        Reference reference = this.customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on each call, bound to this mode's context.
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarHost.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarHost.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Skips preparation once this is no longer the host's active mode, so the null callback
        // left by finish is never used here.
        if (this.actionBarHost.activeMode != this) {
            return;
        }
        MenuModel menuModel = this.menu;
        // Updates are suspended while the callback edits the menu. The finally block resumes them
        // even if onPrepareMode throws.
        menuModel.suspendUpdates();
        try {
            this.callback.onPrepareMode(this, menuModel);
        } finally {
            menuModel.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarHost.contextView.isTitleOptional();
    }

    @Override
    public final void onMenuModeChanged(MenuBuilder menuModel) {
        // A null callback means finish already ran.
        if (this.callback == null) {
            return;
        }
        invalidate();
        ActionBarHost host = this.actionBarHost;
        ActionBarContextView presenter = host.contextView;
        if (presenter != null) {
            // The menu is re-prepared first, then the overflow is shown when the host has a
            // context view.
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder menuModel, MenuItem menuItem) {
        ModeCallbackWrapper callbackWrapper = this.callback;
        if (callbackWrapper != null) {
            // Returns the delegate's handled flag, or false once the mode has finished.
            return callbackWrapper.delegate.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarHost.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarHost.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setSubtitle(int i2) {
        // The resource id is resolved through the host's context, not this mode's own context.
        setSubtitle(this.actionBarHost.context.getResources().getString(i2));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBarHost.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitle(int i2) {
        setTitle(this.actionBarHost.context.getResources().getString(i2));
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The hint is stored on this object and also pushed to the view, but isTitleOptional reads
        // it back from the view.
        this.titleOptionalHint = z;
        this.actionBarHost.contextView.setTitleOptional(z);
    }
}
