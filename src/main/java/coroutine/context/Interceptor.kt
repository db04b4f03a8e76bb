/*
 * Declares a context element that wraps and releases continuations. Lookup and removal are
 * overridden so it answers both the fixed KEY and AbstractCoroutineContextKey keys whose isSubKey
 * accepts its own key.
 */
package coroutine.context

interface Interceptor : CoroutineContext.Element {

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseContinuation(continuation: Continuation<*>)

    object InterceptorKey : CoroutineContext.ContextKey

    companion object {
        val KEY: CoroutineContext.ContextKey = InterceptorKey
    }

    override fun get(key: CoroutineContext.ContextKey): CoroutineContext.Element? {
        // For such a key, get returns the tryCast result rather than this, which yields null when
        // the cast fails.
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key)) {
                key.tryCast(this) as? CoroutineContext.Element
            } else {
                null
            }
        }
        // Plain keys are compared by identity with KEY, not with this.key.
        return if (KEY === key) this else null
    }

    override fun minusKey(key: CoroutineContext.ContextKey): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) {
                EmptyCoroutineContext
            } else {
                return this
            }
        }
        return if (KEY === key) EmptyCoroutineContext else this
    }
}
