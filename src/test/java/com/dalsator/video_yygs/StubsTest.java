/*
 * Gives every test class the same start: the local servers come up before the first test, the app
 * is launched and waited on, and helpers tap, lay out lists, follow started activities and read
 * the API. Work the presenter posts from other threads reaches the UI only when the main looper
 * runs, so every helper that expects a change either idles the looper or waits through await.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.Net.ApiConstants;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.Stubs;

/**
 * What the tests share: the stand-in servers, the app's start, and waiting for the
 * presenter's answers, which come from other threads.
 */
public abstract class StubsTest {
    @BeforeClass
    public static void startStubs() throws IOException {
        // Runs before each test class; Stubs.start returns at once when already started, so only
        // the first class starts the servers.
        Stubs.start();
    }

    /** Starts the app as a person does: the launcher loads the config, then the home feed. */
    public static MainActivity startApp() {
        // setup drives create, start and resume and makes the activity visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed is ready only once the config and then the home categories have arrived.
        await(() -> !main.categories.isEmpty());
        return main;
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Advancing the paused looper clock by 100 ms runs the tasks due by then, and the
            // short sleep lets worker threads deliver their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // After the condition holds, a further second of looper time lets follow-up posts such as
        // adapter updates finish; even a condition true at once costs this second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What the API stand-in answers to a GET of path, parsed. */
    public static Object api(String path) {
        try {
            return JSON.parse(PublicPersenter.read(new URL(ApiConstants.BASE_URL + path).openStream()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The clicks the server counted for the title. */
    public static int clicks(int vodId) {
        // Counts are kept per title id; comparing before and after an action isolates the clicks
        // that action sent.
        return ((JSONObject) api("/api/click")).getIntValue(String.valueOf(vodId));
    }

    /** Opens the activity that from asked to start, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started intent is taken off the queue, so each call sees the next start; building
        // with that intent gives the new activity its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view; ButterKnife's views take the next tap once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out a list so that its rows have views, and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        // Measuring exactly 1080 by 20000 px on every call lays out each row that fits, including
        // rows added since; a position without a holder makes the lookup below fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
