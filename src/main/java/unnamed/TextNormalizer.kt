/** Brings titles and names to one form for matching: lower case, no accents, no punctuation, single spaces. */
package unnamed

import java.text.Normalizer

object TextNormalizer {
    fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .replace(Regex("[^\\p{L}\\p{N}]+"), " ")
            .trim()
}
