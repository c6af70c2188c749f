/*
 * Hands out increasing notification IDs starting at 1; the atomic counter keeps concurrent callers
 * from getting the same value.
 */
package com.selbevex.olxit.API;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationID {
    private final static AtomicInteger c = new AtomicInteger(0);

    public static int getID() {
        return c.incrementAndGet();
    }
}
