/*
 * Turns a pair of (section map, pair of two strings) into a lazy stream of mapped songs for the
 * fixed key, using owner, limit and first plus the two strings for each song.
 */
package unnamed;

import java.util.function.Function;
import java.util.stream.Stream;

public final class SectionSongsMapper implements Function {
    public final /* synthetic */ SectionLoader owner;
    public final /* synthetic */ String first;
    public final /* synthetic */ String key;
    public final /* synthetic */ int limit;

    public SectionSongsMapper(SectionLoader sectionLoader, String str, String str2, int i) {
        this.owner = sectionLoader;
        this.first = str;
        this.key = str2;
        this.limit = i;
    }

    @Override
    public final Object apply(Object obj) {
        Stream stream;
        Pair pair = (Pair) obj;
        SectionMap sectionMapEntryMap = (SectionMap) pair.first;
        Pair pairVar = (Pair) pair.second;
        String str = (String) pairVar.first;
        String str2 = (String) pairVar.second;
        // A null map or a missing key gives an empty stream rather than an error.
        if (sectionMapEntryMap == null || !sectionMapEntryMap.containsKey(this.key)) {
            stream = Stream.empty();
        } else {
            // Nothing runs until the caller consumes the stream; a filter, index mapping, song
            // mapping and a final filter apply in that order.
            stream = sectionMapEntryMap.songsFor(this.key).stream().filter(new JsonPredicate(1)).map(new IndexMapper(11)).map(new SongMapper(this.owner, this.limit, this.first, str, str2)).filter(new JsonPredicate(21));
        }
        return stream;
    }
}
