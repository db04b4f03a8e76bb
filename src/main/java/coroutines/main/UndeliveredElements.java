/*
 * Runs a caller-supplied handler for an element that could not be delivered and turns handler
 * failures into UndeliveredElementException. onUndeliveredElement packages that call as a
 * one-argument function that ignores its throwable. callUndeliveredElement reports any failure to
 * the context's exception handling. The catching variant lets callers fold several failures into
 * one exception.
 */
package coroutines.main;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public abstract class UndeliveredElements {
    public static final Function1<Throwable, Unit> onUndeliveredElement(Function1<Object, Unit> onUndeliveredElement, Object element,
                                                                        CoroutineContext context) {
        // The local class captures the three arguments, and super(1) records an arity of one.
        final class Handler extends Lambda implements Function1 {
            Handler() {
                super(1);
            }

            public final void invoke(Throwable it) {
                UndeliveredElements.callUndeliveredElement(onUndeliveredElement, element, context);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }
        }

        return new Handler();
    }

    public static final void callUndeliveredElement(Function1<Object, Unit> onUndeliveredElement, Object element,
                                                    CoroutineContext context) {
        // Passing null starts a fresh accumulation, so ex is non-null only when the handler threw.
        UndeliveredElementException ex = callUndeliveredElementCatching(onUndeliveredElement, element, null);
        if (ex != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, ex);
        }

    }

    public static final UndeliveredElementException callUndeliveredElementCatching(Function1<Object, Unit> $this$callUndeliveredElementCatching, Object element,
                                                            UndeliveredElementException undeliveredElementException) {
        try {
            $this$callUndeliveredElementCatching.invoke(element);
        } catch (Throwable throwable) {
            // With an existing exception E whose cause is T1, a new throwable T2 is added to E as
            // suppressed and E is returned. With no prior exception, or with T2 already being E's
            // cause, a new exception wrapping T2 is returned instead.
            if (undeliveredElementException != null && undeliveredElementException.getCause() != throwable) {
                ExceptionsKt.addSuppressed(undeliveredElementException, throwable);
            } else {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, throwable);
            }
        }

        return undeliveredElementException;
    }

    public static UndeliveredElementException callUndeliveredElementCatching$default(Function1 function1, Object obj, UndeliveredElementException exception, int mask, Object marker) {
        // Bit 2 clears the accumulated exception, so the call starts fresh.
        if ((mask & 2) != 0) {
            exception = null;
        }
        return callUndeliveredElementCatching(function1, obj, exception);
    }
}
