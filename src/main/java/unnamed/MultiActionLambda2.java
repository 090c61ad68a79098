package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.music.innertube.models.comment.CommentRenderer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

// The merged callback's kinds that the build runs (5: a comment with its replies; 6: the comments list); the other kinds wait in src/pending/java/unnamed/MultiActionLambda2.java.
/**
 * One callback class whose branch in invoke is picked by kind. The four fields hold captured
 * values, and their types depend on kind, so each branch casts them back in its own order.
 */
public final class MultiActionLambda2 implements p83 {
    public final int kind;
    public final Object first;
    public final Object state;
    public final Object second;
    public final Object third;

    public MultiActionLambda2(Object first, Object second, Object third, Object state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch returns unit except kinds 8, 10, 15, 16, 21, 23 and 27. Those return a
        // disposable, a view or a delegated result.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object state = this.state;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 5:
                {
                    CommentRenderer comment = (CommentRenderer) first;
                    MutableState replies = (MutableState) state;
                    MutableState continuation = (MutableState) second;
                    MutableState loadingState = (MutableState) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    CommentHeaderLambda header = new CommentHeaderLambda(6, comment);
                    // The comment itself and a divider always come before the replies.
                    ListBuilder.item(scope, null, new ComposableLambdaImpl(-1657630210, true, header), 3);
                    ListBuilder.item(scope, null, CommentComposables.divider, 3);
                    List items = (List) replies.getValue();
                    ItemKeyFunction keyFunction = new ItemKeyFunction(1);
                    int size = items.size();
                    SongItemContent key = new SongItemContent(keyFunction, items, 25);
                    CommentTypeLambda contentType = new CommentTypeLambda(items, 11);
                    CommentItemLambda content = new CommentItemLambda(1, items);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, content));
                    // A pagination item is added only while a continuation token exists. A null
                    // token marks the last page.
                    if ((String) continuation.getValue() != null) {
                        RepliesPaginationLambda pagination = new RepliesPaginationLambda(loadingState, continuation, replies, 0);
                        ListBuilder.item(scope, "replies_pagination", new ComposableLambdaImpl(798755033, true, pagination), 2);
                    }
                    return unit;
                }
            case 6:
                {
                    MutableState comments = (MutableState) state;
                    CoroutineScope coroutineScope = (CoroutineScope) first;
                    CommentsController controller = (CommentsController) second;
                    MutableState continuation = (MutableState) third;
                    LazyListScope scope = (LazyListScope) arg;
                    scope.getClass();
                    List items = (List) comments.getValue();
                    ItemKeyFunction keyFunction = new ItemKeyFunction(0);
                    int size = items.size();
                    SongItemContent key = new SongItemContent(keyFunction, items, 26);
                    CommentTypeLambda contentType = new CommentTypeLambda(items, 12);
                    ListItemContentLambda content = new ListItemContentLambda(items, coroutineScope, controller, 0);
                    scope.items(size, key, contentType, (Function4) new ComposableLambdaImpl(802480018, true, content));
                    // The loader item exists only while a continuation token is present. With
                    // none, the list ends at the last comment.
                    if ((String) continuation.getValue() != null) {
                        StateItemLambda pagination = new StateItemLambda(continuation, comments, 0);
                        ListBuilder.item(scope, "pagination_loader", new ComposableLambdaImpl(557427173, true, pagination), 2);
                    }
                    return unit;
                }
            default:
                throw new IllegalStateException("kind " + kind + " waits in src/pending");
        }
    }
}
