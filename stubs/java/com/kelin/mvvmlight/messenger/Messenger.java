/* Stand-in for MVVMLight (com.kelin.mvvmlight): an in-process message bus keyed by token. */
package com.kelin.mvvmlight.messenger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Registrations are kept until their recipient is unregistered. Messages are delivered at once on
 * the sender's thread. Tokens are matched with equals, so an int token matches its boxed form.
 */
public class Messenger {

    private static final Messenger DEFAULT = new Messenger();

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /** The action runs on sendNoMsg(token). */
    public void register(Object recipient, Object token, Action0 action) {
        add(new Registration(recipient, token, null, action, null));
    }

    /** The action runs on send(message, token) when the message is an instance of tClass. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, Action1<T> action) {
        add(new Registration(recipient, token, tClass, null, action));
    }

    /** Runs the Action1 registrations without token whose class accepts the message. */
    public void send(Object message) {
        deliver(message, null);
    }

    /** Runs the Action1 registrations for this token whose class accepts the message. */
    public void send(Object message, Object token) {
        deliver(message, token);
    }

    /** Runs the Action0 registrations for this token. */
    public void sendNoMsg(Object token) {
        for (Registration r : snapshot()) {
            if (r.action0 != null && equal(r.token, token)) {
                r.action0.call();
            }
        }
    }

    public void unregister(Object recipient) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).recipient == recipient) {
                    registrations.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, Object token) {
        for (Registration r : snapshot()) {
            if (r.action1 != null && equal(r.token, token) && r.tClass.isInstance(message)) {
                ((Action1<Object>) r.action1).call(message);
            }
        }
    }

    private void add(Registration registration) {
        synchronized (registrations) {
            registrations.add(registration);
        }
    }

    /** A copy, so an action may register or unregister while messages are delivered. */
    private List<Registration> snapshot() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> tClass;
        final Action0 action0;
        final Action1<?> action1;

        Registration(Object recipient, Object token, Class<?> tClass, Action0 action0, Action1<?> action1) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action0 = action0;
            this.action1 = action1;
        }
    }
}
