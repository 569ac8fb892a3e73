// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import java.time.Clock;

/**
 * The management interface of the stand-in's two test hooks. Only tests call them (through
 * {@link Backend#markPaid} and {@link Backend#setClock}); no request can reach them.
 */
public interface HooksMBean {
    void markPaid(String orderId);

    void useClock(Clock clock);
}
