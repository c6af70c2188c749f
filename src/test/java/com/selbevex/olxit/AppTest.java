/*
 * Robolectric tests drive the app end to end against StubWebService on loopback. Before each test,
 * launch writes eight notifications to a JSON file plus a 4x4 PNG and starts the service. It
 * points Global's service and image addresses at that service, opens the launcher activity and
 * waits for six rows. Tests then act through touches, clicks and intents, and poll with await,
 * which advances the main looper between checks. stop shuts the server after each test.
 */
package com.selbevex.olxit;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.StringJoiner;
import java.util.function.BooleanSupplier;

import com.selbevex.olxit.activities.*;
import newsportal.StubWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The service serves notifications.json and a.png from here, and both are rewritten before
     * each test.
     */
    File folder = new File("target/stub");
    StubWebService service;
    Activity main;
    RecyclerView list;

    @Before
    public void launch() throws Exception {
        folder.mkdirs();
        // Items get ids 1 to 8, and the first page shows six of them, newest first: 8 down to 3.
        write(8);
        // Builds a 4x4 image of type 1 (BufferedImage.TYPE_INT_RGB), used by every item except id
        // 3, whose img is empty.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", new File(folder, "a.png"));
        start();
        main = open(getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()));
        list = main.findViewById(R.id.recycler_view);
        await(() -> list.getCount() == 6);
    }

    void start() throws Exception {
        // On the first start, port 0 lets the system pick a free port. A later start reuses the
        // old server's port, so the addresses already stored in Global stay valid.
        service = new StubWebService(folder, service == null ? 0 : service.server.getAddress().getPort());
        Global.webService = service.url() + "service/";
        Global.imagesBaseUrl = service.url() + "admin/upload/Notification/";
    }

    @After
    public void stop() {
        service.server.stop(0);
    }

    void write(int count) throws Exception {
        StringJoiner json = new StringJoiner(",", "[", "]");
        // Item 3 gets an empty img, so one row has no image to show.
        for (int id = 1; id <= count; id++)
            json.add("{\"id\":" + id + ",\"title\":\"t" + id + "\",\"description\":\"d" + id + "\",\"img\":\"" + (id == 3 ? "" : "a.png") + "\"}");
        Files.write(new File(folder, "notifications.json").toPath(), json.toString().getBytes());
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls up to 100 times, each round sleeping 20 ms and advancing the paused main looper by
        // 100 ms, then fails if done is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    static Activity open(Intent intent) throws Exception {
        // Builds, creates, starts and resumes the activity class named in the intent's component,
        // so only explicit intents work here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static String texts(View view) {
        return ((TextView) view.findViewById(R.id.notification_title)).getText() + " " + ((TextView) view.findViewById(R.id.notification_details)).getText();
    }

    void pull() {
        // Presses at y 0 and releases at y 300 pixels. Against SwipeRefreshLayout's 64 dp
        // threshold this is a pull at any density below about 4.6 (300 / 64).
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            main.findViewById(R.id.refresh_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 0 : 300, 0));
    }

    Activity tap(int position) throws Exception {
        // Uses position as child index, as list position and as id. These agree only while the
        // first child is row 0.
        list.performItemClick(list.getChildAt(position), position, position);
        return open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void listShowsFirstPage() throws Exception {
        assertEquals("t8 d8", texts(list.getChildAt(0)));
        await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.img_thumbnail)).getDrawable() != null);
    }

    @Test
    public void pullToRefreshReloadsFirstPage() throws Exception {
        write(9);
        pull();
        // After the refresh, the new item 9 must come first, and the page must still hold six
        // rows.
        await(() -> texts(list.getChildAt(0)).equals("t9 d9") && list.getCount() == 6);
    }

    @Test
    public void moreAppendsNextPageAndScrollsToEnd() throws Exception {
        main.findViewById(R.id.button_more).performClick();
        pull();
        // The second page brings ids 2 and 1 after 8 to 3, so there are eight rows, the last one
        // is visible and it shows item 1.
        await(() -> list.getCount() == 8 && list.getLastVisiblePosition() == 7);
        assertEquals("t1 d1", texts(list.getChildAt(list.getChildCount() - 1)));
    }

    @Test
    public void unreachableServiceKeepsListAndLaterLoadWorks() throws Exception {
        // With the server down, the refresh must end with the spinner hidden and the six rows
        // kept. start then reopens the server on the same port for the next load.
        stop();
        pull();
        await(() -> !((SwipeRefreshLayout) main.findViewById(R.id.refresh_view)).isRefreshing() && list.getCount() == 6);
        start();
        main.findViewById(R.id.button_more).performClick();
        await(() -> list.getCount() == 8);
    }

    @Test
    public void detailsShowRowAndOpenFullImage() throws Exception {
        // Row 5 is item 3, whose empty img must leave the details header hidden.
        assertEquals(View.GONE, tap(5).findViewById(R.id.header).getVisibility());
        Activity details = tap(1);
        // Row 1 is item 7. Clearing the static item and reopening from the same intent means the
        // details must come from the intent itself.
        NotificationDetailsActivity.item = null;
        details = open(details.getIntent());
        assertEquals("t7 d7\n", texts(details.findViewById(android.R.id.content)));
        ImageView header = details.findViewById(R.id.header);
        await(() -> header.getDrawable() != null);
        header.performClick();
        // With the static url cleared, the full image has to come from the started intent.
        FullImageActivity.url = null;
        ImageView full = (ImageView) ((ViewGroup) open(shadowOf(details).getNextStartedActivity()).findViewById(android.R.id.content)).getChildAt(0);
        await(() -> full.getDrawable() != null);
        ViewGroup toolbar = details.findViewById(R.id.toolbar);
        // One of the toolbar's child views must finish the details activity when clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            toolbar.getChildAt(i).performClick();
        assertTrue(details.isFinishing());
    }
}
