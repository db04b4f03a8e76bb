/*
 * Copies a collection's elements into object arrays the way Collection.toArray does, even when the
 * iterator yields more or fewer elements than size reported. Both functions presize from size,
 * fill from the iterator, grow by about 1.5x when more elements arrive, and trim or null-terminate
 * when fewer arrive. b also reuses the caller's array when it is large enough.
 */
@file:JvmName("f_2")

package x7

import java.util.Arrays

fun a(collection: Collection<*>): Array<Any?> {
    val fromCollection = collection
    val size = fromCollection.size
    if (size == 0) return a

    val iterator = fromCollection.iterator()
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Growth example: index 10 gives (31) ushr 1 = 15; ushr reads a wrapped product as
            // unsigned, so overflow shows up as newSize <= index.
            var newSize = (index * 3 + 1) ushr 1
            // On overflow, fall back to the largest supported array size
            if (newSize <= index) {
                newSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            // Fewer elements arrived than size reported, so the array is trimmed to the count
            // actually read.
            if (!iterator.hasNext()) return Arrays.copyOf(result, index)
        }
    }
}

fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    val fromCollection = collection
    // A null array is rejected with NullPointerException, as Collection.toArray requires
    var result = array ?: throw NullPointerException()
    val size = fromCollection.size

    // An empty collection nulls the first slot of a nonempty array to mark where the elements end.
    if (size == 0) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }

    val iterator = fromCollection.iterator()
    if (!iterator.hasNext()) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }

    // Otherwise a new array with the same runtime component type is created, so callers get the
    // element type they passed in.
    var target = if (size <= result.size) result else java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        target[index++] = iterator.next()
        if (index >= target.size) {
            if (!iterator.hasNext()) return target
            var newSize = (index * 3 + 1) ushr 1
            // On overflow, fall back to the largest supported array size
            if (newSize <= index) {
                newSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            target = Arrays.copyOf(target, newSize)
        } else {
            if (!iterator.hasNext()) {
                if (target === result) {
                    // index is below the array length here, so the slot after the last element
                    // exists and is nulled as the end marker.
                    result[index] = null
                    return result
                }
                return Arrays.copyOf(target, index)
            }
        }
    }
}

/**
 * Shared zero-length array that a returns for empty input.
 */
private val a: Array<Any?> = arrayOfNulls(0)
