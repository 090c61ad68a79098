/** The player's top bar (PlayerContentLambda2's Box content) and the player page's box (PlayerComposables.playerContent): their material3 and foundation parts. */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.music.vivi.ui.screens.PlayerScreen
import com.vivi.music.desktop.R

/** material3's TopAppBar with its default height and insets (the modifier pads by the bar's own insets). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerTopBar(title: @Composable () -> Unit, modifier: Modifier, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit, colors: TopAppBarColors, scrollBehavior: TopAppBarScrollBehavior?) =
    TopAppBar(title, modifier, navigationIcon, actions, colors = colors, scrollBehavior = scrollBehavior)

/** TopAppBarDefaults.topAppBarColors from packed colours: container, scrolled container, navigation icon, title, action icons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun playerTopBarColors(container: Long, scrolled: Long, navigation: Long, title: Long, action: Long): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(Color(container.toULong()), Color(scrolled.toULong()), Color(navigation.toULong()), Color(title.toULong()), Color(action.toULong()))

/** The theme's palette as the bar reads it: a10 the title's colour, a20 the icons', a30 the container's. */
@Composable
fun playerPalette(): AppTheme.Palette = MaterialTheme.colorScheme.let {
    AppTheme.Palette(it.onSurface.value.toLong(), it.onSurfaceVariant.value.toLong(), it.surfaceContainer.value.toLong())
}

/** The bar's navigation icon (a composable singleton of the first commit's; no file shows that it draws anything). */
@JvmField
val playerTopBarNavigation: @Composable () -> Unit = {}

/** The bar's title: the page's icon. */
@Composable
fun PlayerTopBarIcon(iconRes: Int?) {
    if (iconRes != null) Icon(painterResource(iconRes), null)
}

/** The bar's actions: previous (when expanded), play or pause, next, on the service's player (the menu state is the screens' song menu; no file shows a use of it here). */
@Composable
fun PlayerTopBarControls(expanded: Boolean, menuState: MenuState, enabled: Boolean, playing: State<Any?>, viewModel: QuickPicksViewModel) {
    val player = viewModel.playerState.playerHolder?.player
    if (expanded) {
        IconButton({ player?.seekToPreviousMediaItem() }, enabled = enabled) { Icon(Icons.Filled.KeyboardArrowLeft, stringResource(R.string.previous)) }
    }
    IconButton({ player?.run { if (isPlaying) pause() else play() } }, enabled = enabled) {
        if (playing.value == true) Icon(painterResource(R.drawable.pause), stringResource(R.string.pause)) else Icon(Icons.Filled.PlayArrow, stringResource(R.string.play))
    }
    IconButton({ player?.seekToNextMediaItem() }, enabled = enabled) { Icon(Icons.Filled.KeyboardArrowRight, stringResource(R.string.next)) }
}

/** The player page in the modifier's box. */
@Composable
fun PlayerPageContent(connection: PlayerHolder, actions: PlaylistActions, modifier: Modifier) {
    Box(modifier) { PlayerScreen(connection, actions) }
}
