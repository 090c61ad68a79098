/** The get_transcript reply, down to its cue groups: each a transcript line with its start and length. */
package com.music.innertube.models.response

import kotlinx.serialization.Serializable

@Serializable
data class GetTranscriptResponse(val actions: List<Action>? = null) {
    @Serializable
    data class Action(val updateEngagementPanelAction: UpdateEngagementPanelAction? = null) {
        @Serializable
        data class UpdateEngagementPanelAction(val content: Content? = null) {
            @Serializable
            data class Content(val transcriptRenderer: TranscriptRenderer? = null) {
                @Serializable
                data class TranscriptRenderer(val body: Body? = null) {
                    @Serializable
                    data class Body(val transcriptBodyRenderer: TranscriptBodyRenderer? = null) {
                        @Serializable
                        data class TranscriptBodyRenderer(val cueGroups: List<CueGroup>? = null) {
                            @Serializable
                            data class CueGroup(val transcriptCueGroupRenderer: TranscriptCueGroupRenderer) {
                                @Serializable
                                data class TranscriptCueGroupRenderer(val formattedStartOffset: SimpleText, val cues: List<Cue>)

                                @Serializable
                                data class Cue(val transcriptCueRenderer: TranscriptCueRenderer)

                                @Serializable
                                data class TranscriptCueRenderer(val cue: SimpleText, val startOffsetMs: Long, val durationMs: Long)

                                @Serializable
                                data class SimpleText(val simpleText: String)
                            }
                        }
                    }
                }
            }
        }
    }
}
