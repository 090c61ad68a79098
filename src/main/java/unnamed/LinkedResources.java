/*
 * Holds an HLS multivariant playlist made of variants, several rendition lists, an optional header
 * format, extras, metadata and tags. The constructor gathers one combined list of distinct URIs
 * from the variants and renditions. It then wraps the inputs in unmodifiable views. copy narrows
 * the playlist to a set of StreamKeys: filterByKind maps each key's groupIndex to one of the three
 * item lists and its streamIndex to a position in that list. It then builds a new instance, so the
 * URI list is worked out again from the kept items.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LinkedResources extends HlsPlaylist {
   public static final LinkedResources EMPTY;
   public final List uris;
   public final List primaryItems;
   public final List secondaryItems;
   public final List tertiaryItems;
   public final Format header;
   public final List extras;
   public final Map metadata;
   public final List tags;

   static {
      List empty = Collections.EMPTY_LIST;
      // Shared empty instance: every list argument is empty, metadata is an empty map and there is
      // no header.
      EMPTY = new LinkedResources("", empty, empty, empty, empty, empty, empty, (Format)null, empty, false, Collections.EMPTY_MAP, empty);
   }

   public LinkedResources(String sourceId, List images, List primaryItems, List creators, List secondaryItems, List tertiaryItems, List videos, Format header, List extras, boolean preferExternal, Map metadata, List tags) {
      super(sourceId, images, preferExternal);
      // URIs are gathered in first-seen order: variant URLs first, then rendition URLs from
      // creators, secondary, tertiary and videos. A URI already present (by equals) is skipped, so
      // each URI appears once.
      ArrayList allUris = new ArrayList();

      for(int index = 0; index < primaryItems.size(); ++index) {
         Uri uri = ((HlsMultivariantPlaylist.Variant)primaryItems.get(index)).url;
         if (!allUris.contains(uri)) {
            allUris.add(uri);
         }
      }

      addUniqueUris(allUris, creators);
      addUniqueUris(allUris, secondaryItems);
      addUniqueUris(allUris, tertiaryItems);
      addUniqueUris(allUris, videos);
      this.uris = Collections.unmodifiableList(allUris);
      this.primaryItems = Collections.unmodifiableList(primaryItems);
      Collections.unmodifiableList(creators);
      this.secondaryItems = Collections.unmodifiableList(secondaryItems);
      this.tertiaryItems = Collections.unmodifiableList(tertiaryItems);
      Collections.unmodifiableList(videos);
      this.header = header;
      List extrasView;
      // A null extras list stays null rather than becoming empty, so readers of extras must check
      // for null.
      if (extras != null) {
         extrasView = Collections.unmodifiableList(extras);
      } else {
         extrasView = null;
      }

      this.extras = extrasView;
      this.metadata = Collections.unmodifiableMap(metadata);
      this.tags = Collections.unmodifiableList(tags);
   }

   public static void addUniqueUris(ArrayList uris, List entries) {
      // Appends the URL of each entry unless uris already holds an equal one. Each entry must be
      // an HlsMultivariantPlaylist.Rendition, or the cast fails.
      for(int index = 0; index < entries.size(); ++index) {
         Uri uri = ((HlsMultivariantPlaylist.Rendition)entries.get(index)).url;
         if (!uris.contains(uri)) {
            uris.add(uri);
         }
      }
   }

   public static ArrayList filterByKind(List items, List sources, int kind) {
      // Keeps each item whose index equals the streamIndex of some key whose groupIndex equals
      // kind, in the items' own order. The break stops a repeated key from adding an item twice.
      // Example: items [a,b,c], keys (0,2),(1,0),(0,0) and kind 0 give [a,c].
      ArrayList filtered = new ArrayList(sources.size());

      for(int index = 0; index < items.size(); ++index) {
         Object item = items.get(index);

         for(int sourceIndex = 0; sourceIndex < sources.size(); ++sourceIndex) {
            StreamKey source = (StreamKey)sources.get(sourceIndex);
            if (source.groupIndex == kind && source.streamIndex == index) {
               filtered.add(item);
               break;
            }
         }
      }

      return filtered;
   }

   @Override
   public final HlsPlaylist copy(List slots) {
      // Kind 0 selects primary items, 1 secondary and 2 tertiary. Creators and videos become
      // empty, so the new URI list holds only URLs from the filtered lists.
      return new LinkedResources(
              this.baseUri,
              super.tags,
              filterByKind(this.primaryItems, slots, 0),
              Collections.EMPTY_LIST,
              filterByKind(this.secondaryItems, slots, 1),
              filterByKind(this.tertiaryItems, slots, 2),
              Collections.EMPTY_LIST,
              this.header,
              this.extras,
              this.hasIndependentSegments,
              this.metadata,
              this.tags
      );
   }
}
