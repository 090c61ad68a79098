package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.music.vivi.AppTheme

/** CrashActivity's content: the crash log it is given, scrollable and selectable. */
class CrashLogContent(private val kind: Int, private val activity: Activity, private val log: String) :
    (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { CrashLog(log) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun CrashLog(log: String) {
    AppTheme {
        Surface(Modifier.fillMaxSize()) {
            SelectionContainer {
                Text(
                    log,
                    Modifier.safeDrawingPadding().verticalScroll(rememberScrollState()).padding(16.dp),
                    fontFamily = FontFamily.Monospace,
                    fontSize = 12.sp,
                )
            }
        }
    }
}
