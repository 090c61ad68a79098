/*
 * Wraps an EmojiCompat metadata loader callback so the given executor is shut down once the
 * delegate has received the outcome. This happens on both the loaded and the failed path, whether
 * the delegate returns normally or throws.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterDispatch extends EmojiCompat.MetadataRepoLoaderCallback {
   public final EmojiCompat.MetadataRepoLoaderCallback delegate;
   public final ThreadPoolExecutor executor;

   public ShutdownAfterDispatch(EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
      super();
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailed(Throwable error) {
      ThreadPoolExecutor executor = this.executor;

      try {
         // The finally block shuts the executor down even if the delegate throws, and the
         // exception still propagates to the caller.
         this.delegate.onFailed(error);
      } finally {
         executor.shutdown();
      }
   }

   @Override
   public final void onLoaded(MetadataRepo result) {
      ThreadPoolExecutor executor = this.executor;

      try {
         this.delegate.onLoaded(result);
      } finally {
         executor.shutdown();
      }
   }
}
