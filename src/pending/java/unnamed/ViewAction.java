/*
 * Zero-argument action bound to a ComposeHostView, whose kind picks one of five jobs on that view.
 * The jobs are laying out embedded child views that asked for it, registering the view for system
 * property change callbacks, reading its enabled flag, building its text locale list, and updating
 * hover state from the last motion event. Kinds 0 and 1 and any other unmatched kind return Unit,
 * kind 2 returns a Boolean, and kind 3 returns a TextLocaleList. Kind 1 shares static state across
 * all hosts: the callback, the reflected class and method, and the attachedViews set.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class ViewAction implements Function0 {
    public final int kind;
    public final ComposeHostView owner;

    public ViewAction(ComposeHostView owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ViewGroup viewGroup = this.owner.viewsHandler;
                // With no handler group there is nothing to lay out.
                if (viewGroup == null) {
                    return Unit.INSTANCE;
                }
                int i = 0;
                // The child count is read once before the loop, and only EmbeddedViewHolder
                // children that requested layout are laid out again at their current bounds.
                for (int childCount = viewGroup.getChildCount(); i < childCount; childCount = childCount) {
                    View view2 = viewGroup.getChildAt(i);
                    if (!(view2 instanceof EmbeddedViewHolder)) {
                        view2 = null;
                    }
                    if (!(view2 == null || !view2.isLayoutRequested())) {
                        view2.layout(view2.getLeft(), view2.getTop(), view2.getRight(), view2.getBottom());
                    }
                    i++;
                }
                return Unit.INSTANCE;
            case 1:
                ComposeHostView host = this.owner;
                // Registration needs an API level above 28 and an attached window; otherwise
                // nothing is recorded.
                if (Build.VERSION.SDK_INT > 28 && host.isAttachedToWindow()) {
                    if (ComposeHostView.systemPropertiesCallback == null) {
                        // The callback is stored before the reflective lookup, so registration is
                        // tried at most once per process even if the lookup fails.
                        ComposeHostView.systemPropertiesCallback = new ViewCallback(1);
                        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                        try {
                            if (ComposeHostView.systemPropertiesClass == null) {
                                ComposeHostView.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                            }
                            if (ComposeHostView.addChangeCallbackMethod == null) {
                                // The VM policy is relaxed only around the method lookup, and the
                                // policy saved before the try is restored after it whether the
                                // lookup succeeded or not.
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                Class cls = ComposeHostView.systemPropertiesClass;
                                ComposeHostView.addChangeCallbackMethod = cls != null ? cls.getDeclaredMethod("addChangeCallback", Runnable.class) : null;
                            }
                            Method method = ComposeHostView.addChangeCallbackMethod;
                            if (method != null) {
                                method.invoke(null, ComposeHostView.systemPropertiesCallback);
                            }
                        } catch (Throwable ignored) {
                        }
                        StrictMode.setVmPolicy(vmPolicy);
                    }
                    // Adding happens under the set's own lock because every attached host adds
                    // itself to this one static set.
                    synchronized (ComposeHostView.attachedViews) {
                        ComposeHostView.attachedViews.add(host);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Returns the current value of enabledState as a Boolean.
                return Boolean.valueOf(((Boolean) this.owner.enabledState.getValue()).booleanValue());
            case 3:
                ComposeHostView host2 = this.owner;
                LocaleList localeList = host2.getConfiguration().getLocales();
                LocaleListHolder holder = new LocaleListHolder(new LocaleListWrapper(localeList));
                // An empty configuration list falls back to the system default locales.
                if (localeList.isEmpty()) {
                    LocaleList localeList2 = LocaleList.getDefault();
                    holder = new LocaleListHolder(new LocaleListWrapper(localeList2));
                }
                LocaleListWrapper wrapper = holder.wrapper;
                int size = wrapper.locales.size();
                ArrayList arrayList = new ArrayList(size);
                for (int i2 = 0; i2 < size; i2++) {
                    // Each locale is wrapped in order, and requireNonNull throws
                    // NullPointerException on a null entry.
                    arrayList.add(new TextLocale(Objects.requireNonNull(wrapper.locales.get(i2))));
                }
                return new TextLocaleList(arrayList);
            default:
                MotionEvent motionEvent = this.owner.previousMotionEvent;
                boolean z = false;
                if (motionEvent != null) {
                    // A hover counts only when the last event's masked action is 9, 7 or 8 and no
                    // button is pressed.
                    boolean contains = ArrayHelpers.listOf(new Integer[]{9, 7, 8}).contains(Integer.valueOf(motionEvent.getActionMasked()));
                    MotionEvent motionEvent2 = this.owner.previousMotionEvent;
                    boolean z2 = motionEvent2 != null && motionEvent2.getButtonState() == 0;
                    if (contains && z2) {
                        z = true;
                    }
                    if (z) {
                        // The uptime is recorded first, then hoverRunnable is posted to the view's
                        // message queue to run later.
                        this.owner.lastHoverTime = SystemClock.uptimeMillis();
                        ComposeHostView host3 = this.owner;
                        host3.post(host3.hoverRunnable);
                    }
                }
                // motionCallback runs on every call, whether or not there was a hover or a
                // previous event.
                this.owner.motionCallback.invoke();
                return Unit.INSTANCE;
        }
    }
}
