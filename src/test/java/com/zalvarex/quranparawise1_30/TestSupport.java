/*
 * idle runs main-looper tasks that are due now, and idleFor also moves the looper's clock forward.
 * waitFor builds on idle, alternating 10 ms real sleeps with idling until its condition holds, so
 * results that background threads post to the main looper get run. drag dispatches a down, move
 * and up touch directly to the view.
 */
package com.zalvarex.quranparawise1_30;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared steps of the tests: the main looper, background work, sounds and swipes. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Sounds made with MediaPlayer.create get a 1 s length, so players exist and can finish. */
    public static void soundsLast1s() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for work on other threads (AsyncTask, Volley) that delivers on the main looper. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 1000 rounds of 10 ms, about 10 s of sleep, then fails with timed out.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A horizontal drag over the view by the given fraction of its width. */
    public static void drag(View view, float fraction) {
        // On a 400 px view, a fraction of 0.5 drags from x 100 to 300; negative fractions drag
        // left.
        float x = view.getWidth() / 4f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        float end = x + fraction * view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end, 10, 0));
    }
}
