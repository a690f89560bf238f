/*
 * Shared base for the Robolectric tests: one replacement server starts when the class loads, its
 * base URL is published as the ontheroad.service system property, and its store is reset before
 * every test so each test starts from the same rows. The helpers drive the app's asynchronous
 * work. waitFor alternates advancing the main looper's clock with real sleeps, so worker threads
 * and the replies they post both get to run. repliesQueued polls without touching the looper, so
 * finished replies pile up in the order they were posted. network swaps the connectivity the app
 * sees, and the paging helpers reach the screen's private loadMore through reflection.
 */
package com.telmetia.ontheroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import ontheroad.server.OnTheRoadServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zrc.widget.ZrcListView;

/** Starts the replacement server once, points the app at it and resets its store before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * The field is static, so one instance serves every test in the run; tests read and change its
     * store directly.
     */
    protected static final OnTheRoadServer server = OnTheRoadServer.start(0);

    static {
        // Set in a static block so the property exists before any test builds an activity that
        // reads the service address.
        System.setProperty("ontheroad.service", server.baseUrl());
    }

    @Before
    public void resetStore() {
        // Without this, rows that one test adds or changes would carry into the next test.
        server.reset();
    }

    /** Lets the main looper's clock run, worker threads included, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15-second wall-clock deadline; a condition still false after it fails the test.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Advancing the looper by 50 ms delivers posted replies and fires delayed tasks; the
            // real sleep that follows gives worker threads time to finish their server calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last drain runs whatever the final step posted, even when the condition already held
        // on the first check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the network the app sees (null: offline) and returns the one it saw, to set it back. */
    protected static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    /** Waits until no thread started after before is still in a message loop. */
    protected static void loopsEnded(Set<Thread> before) {
        // A thread counts as still looping when it was not in the snapshot and some frame of its
        // stack belongs to android.os.Looper.
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> !before.contains(t.getKey())
                && Arrays.stream(t.getValue()).anyMatch(f -> "android.os.Looper".equals(f.getClassName()))));
    }

    /** Waits, the main looper held, until the screen's own threads have ended and their replies wait in order. */
    protected static void repliesQueued(Class<?> screen) throws InterruptedException {
        // Polls every 10 ms with real sleeps only, so the main looper never runs and finished
        // threads' replies stay queued in posting order.
        for (long end = System.currentTimeMillis() + 15000; threadOf(screen); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("threads still running");
            }
        }
    }

    /** Asks the screen for its next page, as its list does when scrolled to the end. */
    protected static void loadMore(Object screen) throws ReflectiveOperationException {
        // getDeclaredMethod finds only a method declared on the screen's own class, private ones
        // included, and setAccessible lets it be called.
        Method loadMore = screen.getClass().getDeclaredMethod("loadMore");
        loadMore.setAccessible(true);
        loadMore.invoke(screen);
    }

    /**
     * Refreshes the list with a load-more asked for while the refresh runs: that page is dropped, the
     * first page shows, and the list then pages in to all its rows from page 2.
     */
    protected static void pagesInPastARefresh(Activity screen, ListView list, IntSupplier rows, int pageSize,
            int total) throws Exception {
        ((ZrcListView) list).refresh();
        repliesQueued(screen.getClass());
        loadMore(screen);
        // Both the refresh reply and the load-more reply now wait in the queue, and waitFor
        // delivers them in order; with the load-more page dropped, only the first page shows.
        repliesQueued(screen.getClass());
        waitFor(() -> rows.getAsInt() == pageSize);
        // With pageSize 15 and total 31, the loop expects 30 rows and then 31, and stops at shown
        // 45.
        for (int shown = pageSize; shown < total; shown += pageSize) {
            int next = Math.min(shown + pageSize, total);
            loadMore(screen);
            waitFor(() -> rows.getAsInt() == next);
        }
    }

    /** Whether a thread of the screen's own (an inner class on its stack) is still alive. */
    protected static boolean threadOf(Class<?> screen) {
        // A frame whose class name starts with the screen's name plus "$" belongs to one of its
        // nested or anonymous classes, such as its threads and runnables.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(screen.getName() + "$")));
    }
}
