// One line of the lyrics view (LyricLineRenderer draws them): its time, text, words (for word-synced lyrics), singer
// and its translation, which AiTranslator fills, and its romanization.
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LyricLine {
    /** The line's translation, null until one arrives. */
    public final MutableStateFlow<String> translation = StateFlowKt.MutableStateFlow(null);
    /** The line's romanized text, null while it has none. */
    private final MutableStateFlow<String> romanized = StateFlowKt.MutableStateFlow(null);
    private final long startTime;
    private final String text;
    private final List<LyricWord> words;
    private final String agent;
    private final boolean background;

    public LyricLine() {
        this(0L, "", null, null, false);
    }

    public LyricLine(long startTime, String text, List<LyricWord> words, String agent, boolean background) {
        this.startTime = startTime;
        this.text = text;
        this.words = words;
        this.agent = agent;
        this.background = background;
    }

    public long startTime() {
        return startTime;
    }

    public String text() {
        return text;
    }

    public List<LyricWord> words() {
        return words;
    }

    /** The singer ("v1", "v2", "v1000" for all), null for one singer. */
    public String agent() {
        return agent;
    }

    /** Whether the line is a background vocal. */
    public boolean isBackground() {
        return background;
    }

    /** The line's romanized text as it arrives. */
    public MutableStateFlow<String> key() {
        return romanized;
    }
}
