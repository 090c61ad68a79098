package unnamed

import com.obdenix.innertubex.extraction.InnerTubeExtractor
import com.obdenix.innertubex.models.response.PlayerResponse

// The tags that the build runs (11 and 12: the player request's stream formats, filtered and ranked); the other tags
// wait in src/pending/java/unnamed/InnerTubeConfigurator.kt.
// Runs one of several small configuration and predicate lambdas, selected by tag.
class InnerTubeConfigurator(@JvmField val tag: Int) : Function1<Any?, Any?> {

    /**
     * Each tag expects its own argument type, and any other type throws ClassCastException at the
     * cast.
     */
    @Suppress("ReturnCount", "UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (tag) {
        11 -> InnerTubeExtractor.formatFilter(p0 as PlayerResponse.StreamingData.Format)

        12 -> InnerTubeExtractor.formatRank(p0 as PlayerResponse.StreamingData.Format)

        else -> throw IllegalArgumentException("tag $tag is not in the build")
    }
}
