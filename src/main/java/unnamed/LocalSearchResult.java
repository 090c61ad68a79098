package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LocalSearchResult {
  public final String query;
  public final SearchFilter filter;
  public final Map map;

  /**
   * Query and filter must be non-null; getClass() throws NullPointerException for either.
   */
  public LocalSearchResult(String str, SearchFilter searchFilter, Map map) {
    str.getClass();
    searchFilter.getClass();
    this.query = str;
    this.filter = searchFilter;
    this.map = map;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The filter is compared by reference, the query and map by equals().
    return (other instanceof LocalSearchResult) &&
        Intrinsics.areEqual(query, ((LocalSearchResult) other).query) &&
        filter == ((LocalSearchResult) other).filter &&
        map.equals(((LocalSearchResult) other).map);
  }

  @Override
  public final int hashCode() {
    // Combines as (query hash × 31 + filter hash) × 31 + map hash.
    return map.hashCode() +
        (filter.hashCode() +
            query.hashCode() * 31) *
            31;
  }

  @Override
  public final String toString() {
    return "LocalSearchResult(query=" + query + ", filter=" + filter + ", map=" + map + ")";
  }
}
