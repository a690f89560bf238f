package com.telmetia.ontheroad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ontheroad.server.OnTheRoadServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the replacement server once, points the app at it and resets its store before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final OnTheRoadServer server = OnTheRoadServer.start(0);

    static {
        System.setProperty("ontheroad.service", server.baseUrl());
    }

    @Before
    public void resetStore() {
        server.reset();
    }

    /** Lets the main looper's clock run, worker threads included, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
