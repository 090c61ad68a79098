/**
 * What the comments lists of MultiActionLambda2 (kinds 5 and 6) and SuspendTask2's kind 2 call: the music API's
 * comments call as a merged suspend block's step makes it, the replies' controller, the rows, keys and content types,
 * and the pagination items that load the next page. The item classes run their composable lambda (a ComposableLambda, which
 * Kotlin's cast to a function type of the item's arity rejects) through ComposableLambda's invoke.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.music.innertube.YouTube
import com.music.innertube.models.comment.CommentRenderer
import com.vivi.music.desktop.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** YouTube.comments with the block's own continuation: the call's Result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun YouTube.comments_gIAlu_s(videoId: String?, continuation: Continuation<*>): Any? =
    suspend { comments(videoId!!) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Result<Pair<List<CommentRenderer>, String?>>>)

/**
 * Appends the page at the continuation's token to the list and moves the token on to the next page's (null after
 * the last); loading is set while the page loads. A failed page keeps both.
 */
suspend fun appendCommentsPage(loading: MutableState<Boolean>?, continuation: MutableState<String?>, items: MutableState<List<Any?>>) {
    val token = continuation.value ?: return
    loading?.value = true
    YouTube.commentsContinuation(token)
        .onSuccess { (page, next) ->
            items.value = items.value + page
            continuation.value = next
        }
        .onFailure { it.printStackTrace() }
    loading?.value = false
}

/**
 * The comment whose replies are open (null while the comments list shows), its replies so far, the next page's token and whether a page loads;
 * and the comments page's sheets, where a tapped comment's thread opens.
 */
class CommentsController {
    val sheets = SheetStack()

    val comment = mutableStateOf<CommentRenderer?>(null)
    val replies = mutableStateOf<List<Any?>>(emptyList())
    val continuation = mutableStateOf<String?>(null)
    val loading = mutableStateOf(false)

    /** Opens the comment's replies with their first page. */
    suspend fun open(opened: CommentRenderer) {
        comment.value = opened
        replies.value = emptyList()
        continuation.value = opened.repliesContinuation
        appendCommentsPage(loading, continuation, replies)
    }
}

/** A comment's row: its author over its text. */
@Composable
fun CommentRow(comment: CommentRenderer, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(12.dp)) {
        Text(comment.authorText, style = MaterialTheme.typography.labelMedium)
        Text(comment.contentText)
    }
}

object CommentComposables {
    /** The divider between an open comment and its replies. */
    @JvmField
    val divider: @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
}

/** The key of a comment (kind 0) or a reply (kind 1): its id. */
class ItemKeyFunction(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as CommentRenderer).commentId
}

/** A lazy list's key lambda: the key function's key of the item at the index. */
class SongItemContent(val key: (Any?) -> Any, val items: List<Any?>, val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

/** The content type of the comments' (kind 12) and the replies' (kind 11) items. */
class CommentTypeLambda(val items: List<Any?>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "comment"
}

/** The open comment above its replies (kind 6). */
class CommentHeaderLambda(val kind: Int, val comment: CommentRenderer) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = { CommentRow(comment) }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** A reply's row (kind 1). */
class CommentItemLambda(val kind: Int, val items: List<Any?>) : (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> CommentRow(items[index] as CommentRenderer) }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}

/**
 * A comment's row (kind 0, over the page's scope and the comments' controller): a tap opens its thread as a sheet on the
 * controller's sheets (SuspendTask kind 26), on the page's scope. Kinds 3 and 4 (over the item content and the results'
 * state or the summary's section, MultiActionLambda2 kind 19): a search result's row, the item content at the index's item.
 */
class ListItemContentLambda(val items: List<Any?>, val first: Any?, val second: Any?, val kind: Int) :
    (Any?, Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        if (kind == 0) {
            val scope = first as CoroutineScope
            val comment = items[index] as CommentRenderer
            @Suppress("UNCHECKED_CAST")
            CommentRow(comment, Modifier.clickable { scope.launch(block = SuspendTask((second as CommentsController).sheets, comment, null, 26) as suspend CoroutineScope.() -> Unit) })
        } else (first as ComposableLambda).invoke(this, items[index], currentComposer, 0)
    }

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, changed)
    }
}

/**
 * Kind 0: the comments list's last item while there is a next page: it loads that page once it shows. Kind 4 (MultiActionLambda2
 * kind 25): a screen state's header, with its toggle (the second state) as a switch.
 */
@Suppress("UNCHECKED_CAST")
class StateItemLambda(val continuation: MutableState<*>, val comments: MutableState<*>, val kind: Int) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = if (kind == 4) {
        { ScreenStateHeader(continuation as MutableState<ScreenState?>, comments as MutableState<Boolean?>) }
    } else {
        {
            val attempt = remember { mutableStateOf(0) }
            val loading = remember { mutableStateOf(false) }
            Text(stringResource(R.string.loading), Modifier.clickable(enabled = !loading.value) { attempt.value++ }.padding(12.dp))
            LaunchedEffect(continuation.value, attempt.value) { appendCommentsPage(loading, continuation as MutableState<String?>, comments as MutableState<List<Any?>>) }
        }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The replies' last item while there are more: a button that loads the next page, off while one loads. */
class RepliesPaginationLambda(
    val loading: MutableState<Boolean>,
    val continuation: MutableState<String?>,
    val replies: MutableState<List<Any?>>,
    val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val scope = rememberCoroutineScope()
        TextButton({ scope.launch { appendCommentsPage(loading, continuation, replies) } }, enabled = !loading.value) {
            Text(stringResource(R.string.show_more_replies))
        }
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
