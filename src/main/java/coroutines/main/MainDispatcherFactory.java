/*
 * Contract for factories that create the main coroutine dispatcher, each with a name and a load
 * priority used to choose among them.
 */
package coroutines.main;

import kotlinx.coroutines.MainCoroutineDispatcher;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface MainDispatcherFactory {
    String getName();

    MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    int getLoadPriority();
}
