// Boxes the unboxed value of a suspend function returning kotlin.Result (a value or a failure), as its frame hands it on.
package unnamed

object ResultBox {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}
