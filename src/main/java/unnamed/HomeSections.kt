/** The home content's sections, in the order the home content builds them, and how it orders them. */
package unnamed

import androidx.compose.runtime.State
import com.music.innertube.pages.HomePage
import kotlin.random.Random

sealed interface HomeSection

data object CombinedQuickPicksSection : HomeSection
data object QuickPicksSection : HomeSection
data object RelatedSongsSection : HomeSection
data object DailyDiscoverSection : HomeSection
data object KeepListeningSection : HomeSection
data object LikedPlaylistsSection : HomeSection
data object MostPlayedSection : HomeSection
data object ForgottenFavoritesSection : HomeSection
data object MoodAndGenresSection : HomeSection

/** The index-th list of similar recommendations. */
data class SimilarRecommendationSection(@JvmField val index: Int) : HomeSection

/** The index-th section of the music API's home page. */
data class HomePageSection(@JvmField val index: Int) : HomeSection

/** Kind 2: an order drawn from the seed (a LongHolder), the same for the same seed; kind 3: by the weights (a map), highest first, 0 for a section not in it. */
class SectionComparator(private val kind: Int, private val by: Any?) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> drawn(a).compareTo(drawn(b))
        else -> weight(b).compareTo(weight(a))
    }

    private fun drawn(section: Any?) = Random((by as LongHolder).value xor section.toString().hashCode().toLong()).nextLong()

    private fun weight(section: Any?) = ((by as Map<*, *>)[section] as Int?) ?: 0
}

/** Kind 3: a section of the home page that has no items now. */
class SectionPredicate(private val homePage: State<*>, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(section: Any?): Boolean =
        section is HomePageSection && (homePage.value as HomePage?)?.sections?.getOrNull(section.index)?.items.isNullOrEmpty()
}
