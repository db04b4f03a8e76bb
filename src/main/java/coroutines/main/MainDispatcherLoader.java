/*
 * Builds the main coroutine dispatcher once, during class initialization, and exposes it through
 * the static dispatcher field. Factories are discovered with ServiceLoader, and the one with the
 * highest priority creates the dispatcher. If no factory exists or creation fails, control goes to
 * the MainDispatchers error path. With debug off, that path throws instead of returning a
 * placeholder.
 */
package coroutines.main;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher;

    private static final boolean fastServiceLoaderEnabled;
    public static final MainDispatcherLoader instance;

    static {
        // instance must be assigned before loadMainDispatcher is called on it at the end of this
        // block. With the flag fixed at false, discovery always goes through ServiceLoader.
        fastServiceLoaderEnabled = false;
        instance = new MainDispatcherLoader();
        // The property is read, but its value is not used: the fast loader stays disabled.
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        // The lookup runs once. Anything it throws escapes the static initializer, so class
        // initialization fails instead of leaving dispatcher unset.
        dispatcher = instance.loadMainDispatcher();
    }

    private final MainCoroutineDispatcher loadMainDispatcher() {
        MainCoroutineDispatcher dispatcher;
        try {
            List<MainDispatcherFactory> factories;
            if (fastServiceLoaderEnabled) {
                factories = FastServiceLoader.INSTANCE.loadMainDispatcherFactory();
            } else {
                // Providers are loaded with the interface's own class loader and collected into a
                // list, so the chosen factory can be handed every factory found.
                factories = SequencesKt.toList(SequencesKt.asSequence(
                        ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            }
            // Picks the factory with the highest load priority; the first one wins on ties.
            Iterator<MainDispatcherFactory> iterator = factories.iterator();
            MainDispatcherFactory maxFactory;
            if (!iterator.hasNext()) {
                maxFactory = null;
            } else {
                maxFactory = iterator.next();
                if (iterator.hasNext()) {
                    int maxPriority = maxFactory.getLoadPriority();
                    do {
                        MainDispatcherFactory factory = iterator.next();
                        int priority = factory.getLoadPriority();
                        // Because the test is strict less-than, an equal priority never replaces
                        // the current pick. For example, priorities [2, 5, 5] select the second
                        // entry.
                        if (maxPriority < priority) {
                            maxFactory = factory;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            if (maxFactory != null) {
                dispatcher = MainDispatchers.tryCreateDispatcher(maxFactory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            // Reached when no factory was found or creation returned null. Mask 3 drops both the
            // cause and the hint.
            dispatcher = MainDispatchers.access$createMissingDispatcherError(null, null, 3, null);
        } catch (Throwable throwable) {
            // Mask 2 keeps the caught throwable as the cause and drops only the hint, so the
            // original failure is rethrown.
            dispatcher = MainDispatchers.access$createMissingDispatcherError(throwable, null, 2, null);
        }
        return dispatcher;
    }

    private MainDispatcherLoader() {}
}
