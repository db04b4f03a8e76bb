/*
 * Returns the standard kotlinx IO, Default and Main dispatchers through instance methods. Each
 * call hands back the same shared dispatcher object.
 */
package threading

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the repositories switch to. */
class CoroutineDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun default(): CoroutineDispatcher = Dispatchers.Default

    fun main(): CoroutineDispatcher = Dispatchers.Main
}
