/** SuspendTask kind 14's audio: PCM frames with their format, and the resampler that converts them to another rate. */
package unnamed

import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor

/** PCM audio: interleaved frames of [channelCount] channels at [sampleRate] Hz, in the [encoding] (C.ENCODING_PCM_16BIT is 2). */
class PcmAudio(val channelCount: Int, val sampleRate: Int, val encoding: Int, val data: ByteArray)

/** A PCM format (sample rate, channel count, encoding): media3's AudioProcessor.AudioFormat. */
typealias PcmFormat = AudioProcessor.AudioFormat

/** media3's Sonic processor, whose output rate kind 14 sets ([SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE] keeps the input's). */
class Resampler private constructor(private val sonic: SonicAudioProcessor) : AudioProcessor by sonic {
    constructor() : this(SonicAudioProcessor())

    var outputSampleRate: Int = SonicAudioProcessor.SAMPLE_RATE_NO_CHANGE
        set(value) {
            sonic.setOutputSampleRateHz(value)
            field = value
        }
}
