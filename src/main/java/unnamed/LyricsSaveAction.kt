/*
 * Saves lyrics by joining the lines with newlines and upserting a copy of entity with that text,
 * provider and sourceUrl; both branches of kind take this same path.
 */
package unnamed

import com.music.vivi.db.entities.LyricsEntity

class LyricsSaveAction(
    val entity: LyricsEntity,
    val lines: List<String>,
    val provider: String,
    val sourceUrl: String,
    val kind: Int,
) : (LyricsDao) -> Unit {
    override fun invoke(dao: LyricsDao) {
        when (kind) {
            0 -> {
                // Lines ["a", "b"] give "a\nb", with no trailing newline.
                val text = lines.joinToString("\n")
                dao.upsert(
                    entity.copy(lyrics = text, provider = provider, sourceUrl = sourceUrl)
                )
            }
            else -> {
                val text = lines.joinToString("\n")
                dao.upsert(
                    entity.copy(lyrics = text, provider = provider, sourceUrl = sourceUrl)
                )
            }
        }
    }
}
