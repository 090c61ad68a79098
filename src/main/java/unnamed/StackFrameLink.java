/*
 * Coroutine stack frame whose caller frame is typed as this same interface.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface StackFrameLink extends CoroutineStackFrame {
   StackFrameLink getCallerFrame();
}
