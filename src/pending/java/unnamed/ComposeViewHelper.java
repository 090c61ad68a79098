package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vivi.music.desktop.R;

public abstract class ComposeViewHelper {

    public final static ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    
    /**
     * Sets a composable content for the compose container
     * @param that The compose container, can be any view group
     * @param parent The parent composition context for the whole view hierarchy in which this view lives
     * @param content The content to set
     * @return The associated wrapped composition
     */
    public final static TaggedComposition setContent(ComposeContainer that, CompositionParent parent, ContentLambda content) {
        // compareAndSet lets exactly one caller run the setup, even when calls race.
        if (InitFlags.initialized.compareAndSet(false, true)) {
            // One-time setup: collect the channel on the shared scope and register a listener bound to it
            EventChannel channel = ChannelFactory.create(1, 6, null);
            // The collector consumes the channel on the scope built from the shared dispatch
            // context.
            CoroutineLauncher.launch(Scopes.fromContext((DispatchContext) AppState.scopeState.getValue()), null, null, new ChannelCollector(channel, null, 3), 3);
            SwitchedLambda listener = new SwitchedLambda(16, channel);
            // The listener list is replaced with a new one under the lock, so concurrent
            // registrations are not lost.
            synchronized (ComposeRegistry.lock) {
                ComposeRegistry.listeners = CollectionUtil.plus(listener, ComposeRegistry.listeners);
            }
            ComposeRegistry.refresh();
        }
        
        // Find the inner compose view wrapper
        ComposeViewWrapper composeViewWrapper = null;
        {
            // Only the first child is inspected; if it is not a wrapper, a new wrapper is added.
            if (that.getChildCount() > 0) {
                View view = that.getChildAt(0);
                if (view instanceof ComposeViewWrapper) {
                    composeViewWrapper = (ComposeViewWrapper) view;
                }
            } else {
                // We should remove all the child views
                that.removeAllViews();
            }
            
            // If no wrapper was found, create and add one
            if (composeViewWrapper == null) {
                composeViewWrapper = new ComposeViewWrapper(that.getContext(), parent);
                that.addView(composeViewWrapper.getView(), DEFAULT_LAYOUT_PARAMS);
            }
        }
        // The container's composition context is updated only when the wrapper holds a different
        // one.
        if (composeViewWrapper.getComposeViewContext() != parent) {
            that.setCompositionContext(parent);
        }
        if (that.getComposeViewContext$ui() != null) {
            // The context is retained and the wrapper flagged, so its later release can balance
            // this increment.
            parent.retain();
            composeViewWrapper.setComposeViewContextIncrementedDuringInit$ui(true);
        }
    
        // The composition is cached in the wrapper's tag, so repeated calls reuse it and only
        // replace its content.
        Object tag = composeViewWrapper.getTag(R.id.wrapped_composition_tag);
        TaggedComposition composition = tag instanceof TaggedComposition ? (TaggedComposition) tag : null;
        if (composition == null) {
            RootProxy rootProxy = new RootProxy(composeViewWrapper.getRoot());
            parent.ensureInitialized();
            composition = new TaggedComposition(composeViewWrapper, new CompositionCore(parent.frameClock, rootProxy));
            composeViewWrapper.setTag(R.id.wrapped_composition_tag, composition);
        }
        composition.setContent(content);
        parent.ensureInitialized();
        // Frame-end work is scheduled through the parent's frame clock.
        composeViewWrapper.setFrameEndScheduler$ui(new FrameEndSchedulerAdapter(parent.frameClock));
        return composition;
    }
    
}
