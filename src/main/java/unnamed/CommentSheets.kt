/**
 * The comments page's sheets: a comment's thread opened as a sheet (SuspendTask kind 26) goes onto the page's sheet stack, and the
 * top sheet shows over the page's list until back takes it off.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import com.music.innertube.models.comment.CommentRenderer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** A comment with its replies' thread (the comment carries its replies' first page token). */
typealias CommentThreadRenderer = CommentRenderer

/** What a sheet shows for its value. */
class SheetType(val content: @Composable (Any?) -> Unit)

/** A sheet of the stack: its type and the value it shows. */
class SheetEntry(val type: SheetType, val value: Any?)

/** The page's sheets, the last one on top; [shown] is the sheet that the page shows. */
class SheetStack {
    val entries = mutableStateListOf<SheetEntry>()
    val shown = MutableStateFlow<SheetEntry?>(null)

    /** Waits, with the block's own continuation, until the top sheet shows: Unit, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun awaitShown(completion: Continuation<*>): Any? =
        suspend { shown.first { it != null && it === entries.lastOrNull() }; Unit }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

object SharedStatics {
    /** A comment's thread: the comment over its replies, a page at a time (MultiActionLambda2 kind 5). */
    @JvmField
    val commentThreadSheet = SheetType { value ->
        val thread = value as CommentThreadRenderer
        val controller = remember(thread) { CommentsController() }
        LaunchedEffect(thread) { controller.open(thread) }
        @Suppress("UNCHECKED_CAST")
        LazyColumn(content = MultiActionLambda2(thread, controller.continuation, controller.loading, controller.replies, 5) as LazyListScope.() -> Unit)
    }
}

/** Shows the stack's top sheet, and tells the stack once it shows. */
@Composable
fun SheetHost(sheets: SheetStack, top: SheetEntry) {
    LaunchedEffect(top) { sheets.shown.value = top }
    top.type.content(top.value)
}
