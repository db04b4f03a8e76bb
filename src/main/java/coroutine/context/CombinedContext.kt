/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus everything
 * added before it on its left, ending in a single Element. Lookups and removals walk from the
 * newest element leftward. Equality first compares element counts, then checks that every element
 * of one chain is found in the other.
 */
package coroutine.context

import java.io.Serializable

class CombinedContext(
  private val left: CoroutineContext,
  private val element: CoroutineContext.Element

) : CoroutineContext, Serializable {

  private fun matchesElement(element: Element): Boolean =
    get(element.key) == element

  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    while (true) {
      if (!matchesElement(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) cur = next
      else return matchesElement(next as Element)
    }
  }

  private fun size(): Int {
    var cur = this
    // Starts at 2 because this node holds one element and the innermost left is an Element. For
    // example, a chain of three nodes counts 4.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
    operation(left.fold(initial, operation), element)

  override fun minusKey(key: CoroutineContext.ContextKey): CoroutineContext {
    // When this node's element matches, dropping the node returns left, so the rest of the chain
    // is reused unchanged.
    if (element[key] != null) return left
    val newLeft = left.minusKey(key)
    return when {
      // Reusing this node when nothing was removed avoids copying, and a left reduced to empty
      // collapses to the bare element.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(newLeft, element)
    }
  }

  override fun get(key: CoroutineContext.ContextKey): CoroutineContext.Element? {
    var cur = this
    while (true) {
      cur.element[key]?.run { return this }
      val next = cur.left
      if (next is CombinedContext) cur = next
      else return next.get(key)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is CombinedContext && other.size() == size() && other.containsAll(this)
  }

  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override operator fun plus(context: CoroutineContext): CoroutineContext =
    CoroutineContext.ContextHelpers.plus(this, context)

  override fun toString(): String = "[" +
    fold("") { acc, ele -> if (acc.isEmpty()) ele.toString() else "$acc, $ele" } +
    "]"

}
