/*
 * Defines a key-indexed set of elements, where each single Element is itself a one-entry context.
 * Combining goes through ContextHelpers.plus, which folds the right-hand context into the left one
 * element at a time, replaces any entry with the same key, and builds CombinedContext chains. An
 * Interceptor is kept outermost, so lookups find it first.
 */
package coroutine.context

interface CoroutineContext {

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun get(key: CoroutineContext.ContextKey): Element?

    fun minusKey(key: CoroutineContext.ContextKey): CoroutineContext

    operator fun plus(context: CoroutineContext): CoroutineContext

    interface ContextKey

    interface Element : CoroutineContext {

        val key: CoroutineContext.ContextKey

        override fun get(key: CoroutineContext.ContextKey): Element? {
            return if (this.key == key) this else null
        }

        override fun <R> fold(initial: R, operation: (R, Element) -> R) =
                operation(initial, this)

        override fun minusKey(key: CoroutineContext.ContextKey): CoroutineContext =
                if (this.key == key) EmptyCoroutineContext else this

        override fun plus(context: CoroutineContext): CoroutineContext =
                ContextHelpers.plus(this, context)
    }

    object ContextHelpers {

        fun plus(left: CoroutineContext, context: CoroutineContext): CoroutineContext =
                if (context !== EmptyCoroutineContext)
                    context.fold(left) { acc, ele ->
                        val removed = acc.minusKey(ele.key)
                        when {
                            removed === EmptyCoroutineContext -> ele
                            else -> {
                                // an interceptor already present is moved to the end of the result
                                val interceptor = removed[Interceptor.KEY] as Interceptor?
                                when {
                                    interceptor == null -> CombinedContext(removed, ele)
                                    else -> {
                                        val left = removed.minusKey(Interceptor.KEY)
                                        when {
                                            left === EmptyCoroutineContext -> CombinedContext(ele, interceptor)
                                            else -> CombinedContext(CombinedContext(left, ele), interceptor)
                                        }
                                    }
                                }
                            }
                        }
                    } else
                    left
    }
}
