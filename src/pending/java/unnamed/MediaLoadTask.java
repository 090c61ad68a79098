package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class MediaLoadTask implements Loadable {
   public final ResolvedDataSource dataSource;
   public final LoadListener listener;
   public final int priority;
   public final long taskId;
   public final MediaParser parser;
   /**
    * Volatile, so a parse result set on the loading thread is visible to other threads.
    */
   public volatile Object result;

   public MediaLoadTask(StreamDataSource source, LoadListener listener, MediaParser parser) {
      this.dataSource = new ResolvedDataSource(source);
      this.listener = listener;
      this.priority = 4;
      this.parser = parser;
      // Taken from a shared counter, so each task in the process gets a distinct id.
      this.taskId = AudioFocusState.nextId.getAndIncrement();
   }

   @Override
   public final void load() throws IOException {
      // Resets the position so each load reads from the start.
      this.dataSource.position = 0L;
      DataSourceReader reader = new DataSourceReader(this.dataSource, this.listener);

      try {
         reader.read();
         Uri uri = this.dataSource.source.getUri();
         this.result = this.parser.parse(uri, reader);
      } finally {
         // Runs even when reading or parsing throws; the result then keeps its previous value.
         AudioUtilKt.closeQuietly(reader);
      }
   }

   @Override
   public final void cancelLoad() {
   }
}
