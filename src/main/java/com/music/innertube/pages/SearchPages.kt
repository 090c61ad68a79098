/** The search and suggestion pages' run readers: each reads a run's text. */
package com.music.innertube.pages

import com.music.innertube.models.Run

object SearchPage {
    fun mapRun(run: Run): String = run.text
}

object SearchSuggestionPage {
    fun mapRun(run: Run): String = run.text
}
