// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import java.time.Clock;

/**
 * The stand-in's test hooks, registered in the platform MBean server by the class loader that
 * started the server, so that every caller in the JVM acts on that server's state.
 */
public final class Hooks implements HooksMBean {
    @Override
    public void markPaid(String orderId) {
        synchronized (Backend.store) {
            Backend.store.markPaid(orderId);
        }
    }

    @Override
    public void useClock(Clock clock) {
        Backend.useClock(clock);
    }
}
