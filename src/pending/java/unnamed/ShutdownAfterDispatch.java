package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards one callback to the delegate, then shuts the executor down. Every callback ends the
 * pool, even when the delegate throws.
 */
public final class ShutdownAfterDispatch extends MediaRequestFactory {
   public final MediaRequestFactory delegate;
   public final ThreadPoolExecutor executor;

   public ShutdownAfterDispatch(MediaRequestFactory delegate, ThreadPoolExecutor executor) {
      super(3);
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailure(Throwable error) {
      ThreadPoolExecutor executor = this.executor;

      // shutdown sits in finally, so the pool stops even if onFailure throws.
      try {
         this.delegate.onFailure(error);
      } finally {
         executor.shutdown();
      }
   }

   @Override
   public final void onResult(Result result) {
      ThreadPoolExecutor executor = this.executor;

      // Same order as onFailure: deliver first, then shut down.
      try {
         this.delegate.onResult(result);
      } finally {
         executor.shutdown();
      }
   }
}
