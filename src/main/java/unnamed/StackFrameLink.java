package unnamed;

/**
 * One link in a caller chain; getCallerFrame steps one frame outward.
 */
public interface StackFrameLink {
   StackFrameLink getCallerFrame();
}
