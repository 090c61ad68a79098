package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vivi.music.desktop.R

/** What PlayerBlock shows: the position and the length (m:ss), the tempo and the pitch in semitones. */
@Composable
fun PlayerBlockContent(position: Long, duration: Long, speed: Float, semitones: Int) {
    Column {
        Text(stringResource(R.string.progress, position / 1000 / 60, position / 1000 % 60, duration / 1000 / 60, duration / 1000 % 60))
        Text(stringResource(R.string.tempo, speed))
        Text(stringResource(R.string.pitch, semitones))
    }
}
