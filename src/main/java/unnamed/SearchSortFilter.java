/*
 * Merges tracks, albums and podcasts into one list, sorts it, filters it by a search query when
 * one is given and drops repeated ids. It is a suspend lambda taking five inputs plus a
 * continuation. invoke copies the inputs into a new instance and calls invokeSuspend, which does
 * all the work in one pass without suspending. Sorting comes first, and both filtering and
 * de-duplication keep order, so the chosen sort and direction decide which duplicate survives.
 */
package unnamed;

import com.music.vivi.ui.screens.library.SortOrder;
import com.music.vivi.ui.screens.library.SortState;

import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchSortFilter extends SuspendLambda implements Function6 {
   public List tracks;
   public List albums;
   public List podcasts;
   public String query;
   public SortState sortState;

   public SearchSortFilter(Continuation $completion) {
      super(6, $completion);
   }

   @Override
   public final Object invoke(Object tracksVal, Object albumsVal, Object podcastsVal, Object queryVal, Object sortStateVal, Object $completion) {
      SearchSortFilter lambda = new SearchSortFilter((Continuation)$completion);
      lambda.tracks = (List)tracksVal;
      lambda.albums = (List)albumsVal;
      lambda.podcasts = (List)podcastsVal;
      lambda.query = (String)queryVal;
      lambda.sortState = (SortState)sortStateVal;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      List tracks = this.tracks;
      List albums = this.albums;
      List podcasts = this.podcasts;
      String query = this.query;
      SortState sortState = this.sortState;

      ResultUtils.throwOnFailure($result);

      SortOrder order = (SortOrder) sortState.order;
      boolean descending = (Boolean) sortState.descending;

      List allItems = CollectionUtil.plus(podcasts, CollectionUtil.plus(albums, tracks));
      Collator collator = Collator.getInstance(Locale.getDefault());
      // Strength 0 is Collator.PRIMARY, so comparisons ignore differences of case and accent.
      collator.setStrength(0);

      List sorted;
      // Ordinals 0 and 2 use SortComparator with arguments 0 and 1, and ordinal 1 uses the locale
      // collator. Any other ordinal reaches Branches.noMatch, and null is returned.
      switch (order.ordinal()) {
         case 0:
            sorted = CollectionUtil.sortedWith(allItems, new SortComparator(0));
            break;
         case 1:
            sorted = CollectionUtil.sortedWith(allItems, new CollatorComparator(collator, 16));
            break;
         case 2:
            sorted = CollectionUtil.sortedWith(allItems, new SortComparator(1));
            break;
         default:
            Branches.noMatch();
            return null;
      }

      if (descending) {
         // Reversing after a stable sort also reverses the order of items that compare equal.
         sorted = CollectionUtil.reversed(sorted);
      }

      List filtered = sorted;
      // The query is trimmed first, so a query of only spaces skips filtering and keeps every item
      // of any type.
      String q = StringUtils.trim(query).toString();
      if (!StringUtils.isBlank(q)) {
         filtered = new ArrayList();

         for (Object item : sorted) {
            boolean matches;
            if (item instanceof FileHolder) {
               matches = StringUtils.contains(((FileHolder) item).file.getName(), q, true);
            } else if (item instanceof Album2) {
               matches = StringUtils.contains(((Album2) item).album.getName(), q, true);
            } else if (item instanceof Podcast) {
               matches = StringUtils.contains(((Podcast) item).podcast.getTitle(), q, true);
            } else {
               // Items of any other type never match a non-blank query.
               matches = false;
            }

            if (matches) {
               filtered.add(item);
            }
         }
      }

      // keep only the first item for each id
      Set visitedItems = new LinkedHashSet();
      List result = new ArrayList();

      for (Object obj : filtered) {
         String id;
         if (obj instanceof FileHolder) {
            id = ((FileHolder) obj).file.getId();
         } else if (obj instanceof Album2) {
            id = ((Album2) obj).album.getId();
         } else if (obj instanceof Podcast) {
            id = ((Podcast) obj).podcast.getId();
         } else {
            // Items of other types use their hash code as id, so two of them with equal hash codes
            // count as duplicates and only the first is kept.
            id = String.valueOf(obj.hashCode());
         }

         if (visitedItems.add(id)) {
            result.add(obj);
         }
      }

      return result;
   }
}
