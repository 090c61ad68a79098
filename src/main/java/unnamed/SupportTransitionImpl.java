// The support library's transition implementation (androidx.transition's FragmentTransitionSupport), as the
// TransitionImpl that ViewVisibility makes when it can.
package unnamed;

import androidx.transition.FragmentTransitionSupport;

public final class SupportTransitionImpl extends TransitionImpl {
    private final FragmentTransitionSupport support = new FragmentTransitionSupport();

    @Override
    public boolean canHandle(java.lang.Object a0) {
        return support.canHandle(a0);
    }

    @Override
    public java.lang.Object cloneTransition(java.lang.Object a0) {
        return support.cloneTransition(a0);
    }

    @Override
    public java.lang.Object wrapTransitionInSet(java.lang.Object a0) {
        return support.wrapTransitionInSet(a0);
    }

    @Override
    public void setSharedElementTargets(java.lang.Object a0, android.view.View a1, java.util.ArrayList<android.view.View> a2) {
        support.setSharedElementTargets(a0, a1, a2);
    }

    @Override
    public void setEpicenter(java.lang.Object a0, android.view.View a1) {
        support.setEpicenter(a0, a1);
    }

    @Override
    public void addTargets(java.lang.Object a0, java.util.ArrayList<android.view.View> a1) {
        support.addTargets(a0, a1);
    }

    @Override
    public java.lang.Object mergeTransitionsTogether(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {
        return support.mergeTransitionsTogether(a0, a1, a2);
    }

    @Override
    public void scheduleHideFragmentView(java.lang.Object a0, android.view.View a1, java.util.ArrayList<android.view.View> a2) {
        support.scheduleHideFragmentView(a0, a1, a2);
    }

    @Override
    public java.lang.Object mergeTransitionsInSequence(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {
        return support.mergeTransitionsInSequence(a0, a1, a2);
    }

    @Override
    public void beginDelayedTransition(android.view.ViewGroup a0, java.lang.Object a1) {
        support.beginDelayedTransition(a0, a1);
    }

    @Override
    public void scheduleRemoveTargets(java.lang.Object a0, java.lang.Object a1, java.util.ArrayList<android.view.View> a2, java.lang.Object a3, java.util.ArrayList<android.view.View> a4, java.lang.Object a5, java.util.ArrayList<android.view.View> a6) {
        support.scheduleRemoveTargets(a0, a1, a2, a3, a4, a5, a6);
    }

    @Override
    public void swapSharedElementTargets(java.lang.Object a0, java.util.ArrayList<android.view.View> a1, java.util.ArrayList<android.view.View> a2) {
        support.swapSharedElementTargets(a0, a1, a2);
    }

    @Override
    public void replaceTargets(java.lang.Object a0, java.util.ArrayList<android.view.View> a1, java.util.ArrayList<android.view.View> a2) {
        support.replaceTargets(a0, a1, a2);
    }

    @Override
    public void addTarget(java.lang.Object a0, android.view.View a1) {
        support.addTarget(a0, a1);
    }

    @Override
    public void removeTarget(java.lang.Object a0, android.view.View a1) {
        support.removeTarget(a0, a1);
    }

    @Override
    public void setEpicenter(java.lang.Object a0, android.graphics.Rect a1) {
        support.setEpicenter(a0, a1);
    }
}
