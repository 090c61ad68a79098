/** The home feed: the first commit's home content (MusicComposables.HomeContent -> HomeBody), with the page's snackbar host. */
package com.music.vivi.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.produceState
import com.vivi.music.desktop.R
import unnamed.StateHolder
import unnamed.LocalMenuState
import unnamed.PlayerContentLambda2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.music.innertube.models.YTItem
import unnamed.Callbacks
import unnamed.LocalMenuActions
import unnamed.MathUtil
import unnamed.MusicComposables
import unnamed.QuickPicksViewModel

/** Items open as the home content opens them (a song its radio, the rest their catalogue page); onItem is the activity's same action. */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: QuickPicksViewModel, onItem: (YTItem) -> Unit) {
    val actions = LocalMenuActions.current?.second ?: return
    val callbacks = remember { Callbacks(SnackbarHostState()) }
    // The player bar (PlayerContentLambda2: the home icon, then previous, play or pause and next on the service's player).
    val holder = viewModel.playerState.playerHolder
    val playing = produceState(false, holder) { holder?.isPlaying?.collect { value = it } }
    val menuState = LocalMenuState.current
    Column {
        Box { PlayerContentLambda2(false, false, TopAppBarDefaults.windowInsets, null, R.drawable.home_filled, true, menuState, holder != null, StateHolder(playing), viewModel).invoke(this, currentComposer, 0) }
        Box {
            MusicComposables.HomeContent(actions, callbacks, viewModel, currentComposer, 0)
            MathUtil.bindContent(callbacks, Modifier.align(Alignment.BottomCenter), currentComposer, 0)
        }
    }
}
