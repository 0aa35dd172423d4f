// Stand-in for AndroidEventBus (org.simple.eventbus, not served): delivers a posted event to the registered
// objects' @Subscriber methods whose tag matches and whose parameter type accepts the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();
    private ExecutorService asyncExecutor;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber s = m.getAnnotation(Subscriber.class);
                    if (s == null || m.getParameterTypes().length != 1 || !s.tag().equals(tag)
                            || !m.getParameterTypes()[0].isInstance(event)) {
                        continue;
                    }
                    deliver(target, m, event, s.mode());
                }
            }
        }
    }

    private void deliver(final Object target, final Method m, final Object event, ThreadMode mode) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                try {
                    m.setAccessible(true);
                    m.invoke(target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        };
        if (mode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(call);
        } else if (mode == ThreadMode.ASYNC) {
            synchronized (this) {
                if (asyncExecutor == null) {
                    asyncExecutor = Executors.newSingleThreadExecutor();
                }
            }
            asyncExecutor.execute(call);
        } else {
            call.run();
        }
    }
}
