/** What CollectionWrapper (a java.util.Collection over androidx.collection's scatter sets) stands on: its marker, the sets' default capacity and its iterators. */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.markers.KMappedMarker

/** Marks a Java collection that Kotlin sees as a read-only Collection. */
interface CollectionMarker : KMappedMarker

object CollectionDefaults {
    /** The scatter sets' default capacity. */
    const val VALUE = 6
}

/** The elements of a mutable scatter set; remove takes the last one returned out of the set. */
class ObjectSetElements(set: MutableScatterSet<Any?>) : MutableIterator<Any?> by set.asMutableSet().iterator()

/** The read-only wrapper's elements, yielded one by one from its scatter set. The constructor's last two arguments are those of the first commit's call (the coroutine and the arity of a sequence block) and change nothing. */
class IteratorBuilder(private val owner: CollectionWrapper, completion: Continuation<*>?, arity: Int) {
    suspend fun SequenceScope<Any?>.yieldElements() {
        @Suppress("UNCHECKED_CAST")
        for (element in (owner.storage as ScatterSet<Any?>).asSet()) yield(element)
    }
}

object Interpolator2 {
    /** An iterator that yields the builder's elements lazily. */
    @JvmStatic
    fun collectIterator(builder: IteratorBuilder): Iterator<Any?> = iterator { with(builder) { yieldElements() } }
}
