/** The music API client's small mappers of reply parts: runs to their text, a transcript cue group to its line. */
package unnamed

import com.music.innertube.YouTube
import com.music.innertube.models.Run
import com.music.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup

// Each of the client's run-joining lambdas takes a run's text.
fun YouTube.mapRun(run: Run): String = run.text
fun YouTube.parseRun(run: Run): String = run.text
fun YouTube.readRun(run: Run): String = run.text
fun YouTube.extractRun(run: Run): String = run.text
fun YouTube.convertRun(run: Run): String = run.text
fun YouTube.resolveRun(run: Run): String = run.text
fun YouTube.transformRun(run: Run): String = run.text
fun YouTube.decodeRun(run: Run): String = run.text
fun YouTube.unwrapRun(run: Run): String = run.text

/** A cue group as [start ms, end ms, text, start as shown], the list that MappingFunction(0) makes a RangeEntry of. */
fun YouTube.mapCueGroup(group: CueGroup): List<Any> {
    val renderer = group.transcriptCueGroupRenderer
    val cues = renderer.cues.map { it.transcriptCueRenderer }
    val start = cues.minOfOrNull { it.startOffsetMs } ?: 0L
    val end = cues.maxOfOrNull { it.startOffsetMs + it.durationMs } ?: start
    return listOf(start, end, cues.joinToString(" ") { it.cue.simpleText }, renderer.formattedStartOffset.simpleText)
}
