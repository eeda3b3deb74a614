/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoResult: a promise that is completed once with
 * a value or an exception. A callback added on a thread with a looper (the main thread) runs on
 * that looper, as the engine does; one added on a thread without a looper runs on the completing
 * thread. b and d are the engine's mapping steps (a mapped value, a mapped exception).
 */
package org.mozilla.geckoview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GeckoResult<T> {
    private boolean complete;
    private T value;
    private Throwable exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public GeckoResult() {}

    public static <U> GeckoResult<U> fromValue(U value) {
        GeckoResult<U> result = new GeckoResult<>();
        result.complete(value);
        return result;
    }

    public static <U> GeckoResult<U> fromException(Throwable exception) {
        GeckoResult<U> result = new GeckoResult<>();
        result.completeExceptionally(exception);
        return result;
    }

    public void complete(T value) {
        finish(value, null);
    }

    public void completeExceptionally(Throwable exception) {
        finish(null, exception);
    }

    private void finish(T value, Throwable exception) {
        List<Runnable> callbacks;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("result is already complete");
            }
            this.complete = true;
            this.value = value;
            this.exception = exception;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    public void accept(Consumer<T> onValue, Consumer<Throwable> onException) {
        Looper looper = Looper.myLooper();
        Runnable call = () -> {
            if (exception == null) {
                if (onValue != null) onValue.accept(value);
            } else if (onException != null) {
                onException.accept(exception);
            }
        };
        Runnable dispatch = looper == null ? call : () -> new Handler(looper).post(call);
        synchronized (this) {
            if (!complete) {
                waiting.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public static GeckoResult b(OnValueMapper mapper, Object value) {
        try {
            return fromValue(mapper.onValue(value));
        } catch (Throwable t) {
            return fromException(t);
        }
    }

    public static GeckoResult d(OnExceptionMapper mapper, Throwable exception) {
        try {
            return fromException(mapper.onException(exception));
        } catch (Throwable t) {
            return fromException(t);
        }
    }

    public interface Consumer<T> {
        void accept(T value);
    }

    public interface OnValueListener<T, U> {
        GeckoResult<U> onValue(T value) throws Throwable;
    }

    public interface OnExceptionListener<V> {
        GeckoResult<V> onException(Throwable exception) throws Throwable;
    }

    public interface OnValueMapper<T, U> {
        U onValue(T value) throws Throwable;
    }

    public interface OnExceptionMapper {
        Throwable onException(Throwable exception) throws Throwable;
    }
}
