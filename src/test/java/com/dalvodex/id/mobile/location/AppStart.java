/*
 * Drives UpdateActivity from launch to its own finish under Robolectric and prints whether it got
 * there. It also supplies runUntil, which the other tests use to step the main looper until a
 * condition they pick holds.
 */
package com.dalvodex.id.mobile.location;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part: starts UpdateActivity under Robolectric and runs its main looper until it
 * finishes. Not in the normal test run; run by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Runs the main looper a task at a time, its clock moving on, until done or ten seconds pass. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, so an activity that never finishes ends the loop after
        // ten seconds instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The short sleep lets real time pass, so threads outside the looper, such as a test's
            // HTTP server, can answer in between tasks.
            Thread.sleep(1);
        }
    }

    @Test
    public void start() throws InterruptedException {
        // Sends android.util.Log output to standard out, so the log lines of the ad classes show
        // in the run.
        ShadowLog.stream = System.out;
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        runUntil(activity::isFinishing);
        System.out.println(activity.isFinishing() ? "UpdateActivity finished" : "UpdateActivity still running");
    }
}
