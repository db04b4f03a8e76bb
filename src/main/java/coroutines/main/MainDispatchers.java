/*
 * Turns a failed or absent main dispatcher into an error. While debug is false,
 * createMissingDispatcherError never returns: it rethrows a given cause unchanged, or else throws
 * an IllegalStateException describing the missing module. tryCreateDispatcher sends any factory
 * failure through it.
 */
package coroutines.main;

import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.List;

public abstract class MainDispatchers {
    private static final boolean debug = false;

    static final MissingMainCoroutineDispatcher createMissingDispatcherError(Throwable cause, String hintOnError) {
        if (debug) {
            return new MissingMainCoroutineDispatcher(cause, hintOnError);
        } else if (cause != null) {
            throw rethrowUnchecked(cause);
        } else {
            throwMissingMainDispatcher();
            // This line never runs, because throwMissingMainDispatcher always throws. It ends the
            // branch so the method has no path without a return or throw.
            throw new KotlinNothingValueException();
        }
    }

    static MissingMainCoroutineDispatcher access$createMissingDispatcherError(Throwable cause, String hintOnError, int mask, Object marker) {
        // Bit 1 of mask discards cause and bit 2 discards hintOnError before delegating. The
        // marker is ignored.
        return createMissingDispatcherError((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : hintOnError);
    }

    public static final boolean isMissingMainDispatcher(MainCoroutineDispatcher $this$isMissing) {
        // The check is made on the dispatcher's immediate form rather than on the receiver itself.
        return $this$isMissing.getImmediate() instanceof MissingMainCoroutineDispatcher;
    }

    public static final Void throwMissingMainDispatcher() {
        throw new IllegalStateException(
                "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainCoroutineDispatcher tryCreateDispatcher(MainDispatcherFactory $this$tryCreateDispatcher, List<? extends MainDispatcherFactory> allFactories) {
        try {
            // Any throwable, including Errors, is caught. With debug off, it is rethrown as is,
            // and the factory name matters only in the placeholder branch.
            return $this$tryCreateDispatcher.createDispatcher(allFactories);
        } catch (Throwable throwable) {
            return createMissingDispatcherError(throwable, $this$tryCreateDispatcher.getName());
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
