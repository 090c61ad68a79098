@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// The build holds kind 8 (the library playlist's song drag hands the list on); the other kinds wait in src/pending/java/unnamed/MultiCaseSuspendLambda.kt.

/**
 * One suspend lambda body shared by several call sites. caseIndex picks the branch, and each
 * branch reads the four capture slots as its own types. A slot holding the wrong type fails with
 * ClassCastException only when that branch runs.
 */
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the life of the instance. create() passes it unchanged to the copy for 0..16.
     */
    val caseIndex: Int
    /**
     * This is the only capture assigned after construction. In cases 1, 6, 7 and 11 it stays null
     * until create() stores the invoke argument in the new copy.
     */
    var mutableCapture: Any? = null
    val firstCapture: Any?
    val thirdCapture: Any?
    val secondCapture: Any?

    constructor(
        reorderState: ReorderState,
        onReorder: ListConsumer,
        items: List<*>,
        pendingReorder: MutableState<*>,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        // The list goes in thirdCapture and the pending flag in secondCapture, the reverse of the
        // parameter order. create() casts back by this layout, so both must change together.
        caseIndex = 8
        mutableCapture = reorderState
        firstCapture = onReorder
        thirdCapture = items
        secondCapture = pendingReorder
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val f: MultiCaseSuspendLambda
        when (caseIndex) {
            8 -> {
                f = MultiCaseSuspendLambda(
                    mutableCapture as ReorderState,
                    firstCapture as ListConsumer,
                    thirdCapture as List<*>,
                    secondCapture as MutableState<*>,
                    completion
                )
            }
            else -> error("kind $caseIndex waits in src/pending")
        }
        return f
    }

    /**
     * Only cases 1 and 11 return what invokeSuspend produced: the song ids and the launched song
     * jobs. Every other case answers Unit whatever its body returned.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (caseIndex) {
            1 -> return (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
            11 -> return (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            8 -> {
                val pendingReorder = secondCapture as MutableState<Boolean>
                result.throwOnFailure()
                // Fires only once dragging has stopped and a reorder is pending. The consumer gets
                // a copied snapshot of the list, and clearing the flag sends each reorder once.
                if (!(mutableCapture as ReorderState).isDragging && pendingReorder.value) {
                    (firstCapture as ListConsumer).invoke((thirdCapture as List<*>).toList())
                    pendingReorder.value = false
                }
                return Unit
            }
            else -> error("kind $caseIndex waits in src/pending")
        }
    }
}
