/*
 * Runs one blocking load: it reads the given DataSpec through a StatsDataSource wrapped around the
 * given source, passes the stream to the parser and keeps the parsed object in result. Each
 * instance gets a new load event id when it is built.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import android.net.Uri;

import java.io.IOException;

public final class MediaLoadTask implements Loader.Loadable {
   public final StatsDataSource dataSource;
   public final DataSpec listener;
   public final int priority;
   public final long taskId;
   public final ParsingLoadable.Parser parser;
   /**
    * Volatile, so a value written by the loading thread is visible to other threads that read it
    * afterwards.
    */
   public volatile Object result;

   public MediaLoadTask(DataSource source, DataSpec listener, ParsingLoadable.Parser parser) {
      this.dataSource = new StatsDataSource(source);
      this.listener = listener;
      this.priority = 4;
      this.parser = parser;
      this.taskId = LoadEventInfo.getNewId();
   }

   @Override
   public final void load() throws IOException {
      // Clears the byte count so the statistics cover only this load.
      this.dataSource.resetBytesRead();
      DataSourceInputStream reader = new DataSourceInputStream(this.dataSource, this.listener);

      try {
         reader.open();
         // Read after open, so the parser receives the URI that the wrapped source reports for the
         // data actually opened.
         Uri uri = this.dataSource.getUri();
         this.result = this.parser.parse(uri, reader);
      } finally {
         // Runs even when open or parse throws, so the stream is always released.
         Util.closeQuietly(reader);
      }
   }

   @Override
   public final void cancelLoad() {
   }
}
