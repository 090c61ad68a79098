/**
 * The playing song's comments ("comments", linked from home): SuspendTask2 kind 2 fetches the first page, the list is
 * MultiActionLambda2 kind 6 (its loader item fetches the next page); a tap on a comment opens its thread as a sheet (SuspendTask
 * kind 26) with its replies, kind 5, and back returns to the comments.
 */
package com.music.vivi.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.vivi.music.desktop.R
import kotlinx.coroutines.CoroutineScope
import unnamed.CommentsController
import unnamed.ConstantKeys
import unnamed.MultiActionLambda2
import unnamed.PlayerHolder
import unnamed.SheetHost
import unnamed.SuspendTask2

@Suppress("UNCHECKED_CAST")
@Composable
fun CommentsScreen() {
    val player = ConstantKeys.playerConnectionKey.current as PlayerHolder?
    val videoId = player?.currentMediaId?.collectAsState()?.value
    val comments = remember(videoId) { mutableStateOf<List<Any?>>(emptyList()) }
    val continuation = remember(videoId) { mutableStateOf<String?>(null) }
    val loading = remember(videoId) { mutableStateOf(videoId != null) }
    val error = remember(videoId) { mutableStateOf(false) }
    val controller = remember(videoId) { CommentsController() }
    val scope = rememberCoroutineScope()
    LaunchedEffect(videoId) {
        if (videoId != null) (SuspendTask2(videoId, comments, continuation, loading, error, null, 2) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
    // A tapped comment's thread is a sheet on the page's stack (SuspendTask kind 26); back takes the top sheet off.
    val top = controller.sheets.entries.lastOrNull()
    BackHandler(top != null) { controller.sheets.entries.remove(top) }
    Column {
        Text(stringResource(R.string.comments), style = MaterialTheme.typography.headlineMedium)
        when {
            error.value -> Text(stringResource(R.string.comments_error))
            loading.value -> Text(stringResource(R.string.loading))
            top != null -> SheetHost(controller.sheets, top)
            else -> LazyColumn(content = MultiActionLambda2(scope, controller, continuation, comments, 6) as LazyListScope.() -> Unit)
        }
    }
}
