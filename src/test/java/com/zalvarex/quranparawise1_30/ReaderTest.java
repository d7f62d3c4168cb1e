/*
 * Robolectric tests for the reading screens: the thirty part activities, the s34Activity continue
 * screen, About, PageCurlActivity, the drag rules of PageCurlView, last-read storage and the ad
 * callbacks. open() builds an activity and polls until its PageCurlView has pages, because pages
 * are not in yet when setup returns. Last-read pages are saved under the activity's class name
 * through LastReadPageDbHelper and read back when a reader reopens. Several tests therefore close
 * one screen and reopen it to check the page it restored. The part activities share no type, so
 * their pageCurlView and interstitialAd fields are read by reflection.
 */
package com.zalvarex.quranparawise1_30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdDonationEventHandler;
import app.callbacks.AdLoadCallback;
import app.callbacks.AdLoadCallback2;
import app.callbacks.LastReadPageDbHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    // First and last page of parts 1..30, as their page tasks and LastReadPageLoader load them.
    private static final int[] FIRST = {1, 20, 3001, 55, 5073, 91, 110, 128, 146, 164, 182, 200, 218, 236,
            254, 272, 290, 308, 326, 344, 362, 380, 398, 416, 434, 452, 470, 488, 508, 528};
    private static final int[] LAST = {19, 37, 3018, 72, 5091, 109, 127, 145, 163, 181, 199, 217, 235, 253,
            271, 289, 307, 325, 343, 361, 379, 397, 415, 433, 451, 469, 487, 507, 527, 549};

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A LoadAdError, so the same object can be passed where either AdError or LoadAdError is
     * expected.
     */
    private final AdError error = new LoadAdError(2, "none", "test");

    @Before
    public void setUp() {
        TestSupport.soundsLast1s();
    }

    private static Class<? extends AppCompatActivity> part(int n) throws Exception {
        // Loaded by name so the loops can reach s1Activity..s30Activity without listing them;
        // asSubclass throws if the class is not an AppCompatActivity.
        return Class.forName("com.zalvarex.quranparawise1_30.s" + n + "Activity").asSubclass(AppCompatActivity.class);
    }

    private static Object field(Object o, String name) throws Exception {
        // getField sees only public fields, so each activity must expose the named field publicly.
        return o.getClass().getField(name).get(o);
    }

    /** Opens a reader and waits until its pages are in. */
    private static <T extends AppCompatActivity> ActivityController<T> open(Class<T> cls, Intent intent)
            throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        PageCurlView view = (PageCurlView) field(c.get(), "pageCurlView");
        // Polls, since the pages arrive after setup has returned.
        TestSupport.waitFor(() -> !view.pages.isEmpty());
        return c;
    }

    private void save(String part, int page) {
        // A new helper per call; saving a part's key again replaces its row, as a later test
        // checks.
        new LastReadPageDbHelper(context).saveLastPage(page, part);
    }

    @Test
    public void everyPartShowsItsPagesTurnsAndRestoresTheTurnedPage() throws Exception {
        for (int n = 1; n <= 30; n++) {
            // The class's simple name serves both as the save key and as the assertion message.
            String key = "s" + n + "Activity";
            int first = FIRST[n - 1];
            ActivityController<? extends AppCompatActivity> c = open(part(n), null);
            PageCurlView view = (PageCurlView) field(c.get(), "pageCurlView");
            assertEquals(key, LAST[n - 1] - first + 1, view.pages.size());
            assertEquals(key, first, view.getCurrentPage());
            // A drag of 0.1 is under the turning threshold, so the page stays while the offset
            // remains positive until the spring-back animation returns it to 0 within 400 ms.
            TestSupport.drag(view, 0.1f);
            assertEquals(key, first, view.getCurrentPage());
            assertTrue(key, view.dragOffset > 0f);
            TestSupport.idleFor(400);
            assertEquals(key, 0f, view.dragOffset, 0f);
            // A drag of 0.3 passes the threshold, turns to the next page and starts the page-turn
            // sound.
            TestSupport.drag(view, 0.3f);
            assertEquals(key, first + 1, view.getCurrentPage());
            assertTrue(key, view.pageTurnPlayer.isPlaying());
            c.pause().stop().destroy();
            // Polled, because the save triggered by closing may finish after destroy returns.
            TestSupport.waitFor(() -> new LastReadPageDbHelper(context).getLastPage(key) == first + 1);
            PageCurlView again = (PageCurlView) field(open(part(n), null).get(), "pageCurlView");
            // Reopening the same part resumes at the page that was turned to.
            assertEquals(key, first + 1, again.getCurrentPage());
        }
    }

    @Test
    public void backShowsALoadedInterstitialAndClosesAfterItElseClosesAtOnce() throws Exception {
        // Only parts 1 to 9 are driven with interstitials.
        for (int k = 1; k <= 9; k++) {
            AppCompatActivity withAd = open(part(k), null).get();
            TestSupport.idle();
            new AdLoadCallback2(withAd, k).onAdLoaded(new InterstitialAd());
            // With an ad loaded, back shows it and the activity finishes only after the ad
            // finishes, once the looper idles.
            withAd.onBackPressed();
            assertFalse(withAd.isFinishing());
            TestSupport.idle();
            assertTrue("s" + k, withAd.isFinishing());

            AppCompatActivity noAd = open(part(k), null).get();
            TestSupport.idle();
            // Without a loaded ad, back finishes at once.
            noAd.onBackPressed();
            assertTrue("s" + k, noAd.isFinishing());
        }
    }

    @Test
    public void continueOpensTheNewestSavedPartAtItsPageOrSaysThereIsNone() throws Exception {
        s34Activity empty = Robolectric.buildActivity(s34Activity.class).setup().get();
        // With nothing saved, the continue screen shows this message instead of pages.
        TestSupport.waitFor(() -> "No activity data found.".equals(empty.pageTextView.getText().toString()));

        save("s2Activity", 25);
        // s5Activity is saved last, so it is the newest; its range 5073..5091 holds the 19 pages
        // expected below, opened at 5080.
        save("s5Activity", 5080);
        ActivityController<s34Activity> c = open(s34Activity.class, null);
        s34Activity a = c.get();
        assertEquals(19, a.pageCurlView.pages.size());
        assertEquals(5080, a.pageCurlView.getCurrentPage());
        assertEquals("MaSha Allah Welcome back", a.pageTextView.getText().toString());
        assertEquals(View.VISIBLE, a.pageTextView.getVisibility());
        // The welcome text is still visible at 2900 ms and gone by 3100 ms.
        TestSupport.idleFor(2900);
        assertEquals(View.VISIBLE, a.pageTextView.getVisibility());
        TestSupport.idleFor(200);
        assertEquals(View.GONE, a.pageTextView.getVisibility());

        // Back and Continue again: the same part at the same page; a turn there is the part's own.
        c.pause().stop().destroy();
        c = open(s34Activity.class, null);
        // The continue screen loads the saved part's whole range, starting at 5073, not just from
        // the saved page on.
        assertEquals(5073, c.get().pageCurlView.firstPage);
        assertEquals(5080, c.get().pageCurlView.getCurrentPage());
        TestSupport.drag(c.get().pageCurlView, 0.3f);
        c.pause().stop().destroy();
        // The turn made on the continue screen was saved under s5Activity, so that part now opens
        // at 5081.
        assertEquals(5081, open(s5Activity.class, null).get().pageCurlView.getCurrentPage());
    }

    @Test
    public void aboutShowsItsPages() {
        About a = Robolectric.buildActivity(About.class).setup().get();
        // About shows 9 pages starting at 1011.
        assertEquals(9, a.pageCurlView.pages.size());
        assertEquals(1011, a.pageCurlView.getCurrentPage());
    }

    @Test
    public void pageCurlActivityShowsItsExtrasRangeAndResumesItsSavedPage() throws Exception {
        // The extras give an inclusive range: 100..105 makes 6 pages.
        Intent range = new Intent(context, PageCurlActivity.class).putExtra("startPage", 100).putExtra("endPage", 105);
        ActivityController<PageCurlActivity> c = Robolectric.buildActivity(PageCurlActivity.class, range).setup();
        assertEquals(6, c.get().pageCurlView.pages.size());
        assertEquals(100, c.get().pageCurlView.getCurrentPage());
        TestSupport.drag(c.get().pageCurlView, 0.3f);
        c.pause();
        // Pausing alone stores the page under "PageCurlActivity"; no polling is needed here.
        assertEquals(101, new LastReadPageDbHelper(context).getLastPage("PageCurlActivity"));
        PageCurlActivity again = Robolectric.buildActivity(PageCurlActivity.class, range).setup().get();
        assertEquals(101, again.pageCurlView.getCurrentPage());
        // Default range 1..19; the saved 101 lies outside it.
        PageCurlActivity plain = Robolectric.buildActivity(PageCurlActivity.class).setup().get();
        assertEquals(19, plain.pageCurlView.pages.size());
        // The saved 101 lies outside 1..19, so it is ignored and the view starts at 1.
        assertEquals(1, plain.pageCurlView.getCurrentPage());
    }

    @Test
    public void pageCurlViewTurnsOnlyPastTwentyPercentWithinItsPages() {
        Intent range = new Intent(context, PageCurlActivity.class).putExtra("startPage", 5).putExtra("endPage", 7);
        PageCurlView view = Robolectric.buildActivity(PageCurlActivity.class, range).setup().get().pageCurlView;
        // A backward drag on the first page has no page to go to.
        TestSupport.drag(view, -0.5f);
        assertEquals(5, view.getCurrentPage());
        TestSupport.drag(view, 0.19f);
        assertEquals(5, view.getCurrentPage());
        // 0.19 does not turn the page and 0.21 does, so the threshold lies between them.
        TestSupport.drag(view, 0.21f);
        assertEquals(6, view.getCurrentPage());
        // A tap after a turn moves nothing: the last drag's offset is not reused.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(6, view.getCurrentPage());
        TestSupport.drag(view, 0.5f);
        // The second drag starts on the last page, 7, so it cannot go further.
        TestSupport.drag(view, 0.5f);
        assertEquals(7, view.getCurrentPage());
        TestSupport.drag(view, -0.19f);
        assertEquals(7, view.getCurrentPage());
        // Backward turns use the same threshold mirrored: -0.19 stays, -0.21 goes back one page.
        TestSupport.drag(view, -0.21f);
        assertEquals(6, view.getCurrentPage());
        // 99 lies outside 5..7 and is ignored; 5 is inside and is accepted.
        view.setCurrentPage(99);
        assertEquals(6, view.getCurrentPage());
        view.setCurrentPage(5);
        assertEquals(5, view.getCurrentPage());

        PageCurlView fresh = new PageCurlView(context, null);
        fresh.setCurrentPage(8);
        // A page set before any pages are loaded is kept once loadPages brings in a range that
        // contains it: 8 lies in 5..10.
        fresh.loadPages(5, 10);
        assertEquals(8, fresh.getCurrentPage());
    }

    @Test
    public void savingAPartAgainReplacesItsRowAndContinueMapsItToItsRange() throws Exception {
        save("s3Activity", 3010);
        save("s5Activity", 5080);
        // Saving s3Activity a second time replaces its row rather than adding one, which leaves
        // two rows; it also makes s3 the newest.
        save("s3Activity", 3012);
        LastReadPageDbHelper db = new LastReadPageDbHelper(context);
        assertEquals(3012, db.getLastPage("s3Activity"));
        // An unknown key reads as 0.
        assertEquals(0, db.getLastPage("s31Activity"));
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "LastReadPage"));
        s34Activity a = open(s34Activity.class, null).get();
        // Continue maps the newest row to part 3's range 3001..3018, 18 pages, opened at 3012.
        assertEquals(18, a.pageCurlView.pages.size());
        assertEquals(3001, a.pageCurlView.firstPage);
        assertEquals(3012, a.pageCurlView.getCurrentPage());
    }

    @Test
    public void adCallbacksRouteByKind() throws Exception {
        for (int k = 1; k <= 9; k++) {
            AppCompatActivity a = open(part(k), null).get();
            TestSupport.idle();
            ShadowToast.reset();
            InterstitialAd ad = new InterstitialAd();
            AdLoadCallback2 callback = new AdLoadCallback2(a, k);
            // Loading stores the ad in the activity's interstitialAd field, and a load failure
            // clears it.
            callback.onAdLoaded(ad);
            assertSame(ad, field(a, "interstitialAd"));
            callback.onAdFailedToLoad((LoadAdError) error);
            assertNull(field(a, "interstitialAd"));
            // Only parts 2 and 3 show a toast when loading fails.
            assertEquals("s" + k, k == 2 || k == 3 ? 1 : 0, ShadowToast.shownToastCount());
            // Handler kind k + 1 closes the reader when the ad cannot be shown.
            new AdDonationEventHandler(a, k + 1).onAdFailedToShowFullScreenContent(error);
            assertTrue("s" + k, a.isFinishing());
        }
        // Kind 0 keeps the ad off the reader and gives it a handler (kind 1) that closes nothing.
        s1Activity s1 = open(s1Activity.class, null).get();
        TestSupport.idle();
        InterstitialAd ad = new InterstitialAd();
        new AdLoadCallback2(s1, 0).onAdLoaded(ad);
        assertNull(s1.interstitialAd);
        // The ad is shown on s1, and then a failure is reported through the kind-1 handler.
        ad.show(s1);
        TestSupport.idle();
        new AdDonationEventHandler(s1, 1).onAdFailedToShowFullScreenContent(error);
        assertFalse(s1.isFinishing());

        AdDonationActivity donation = Robolectric.buildActivity(AdDonationActivity.class).setup().get();
        // Kind 0 wraps an AdLoadCallback for the donation screen rather than an activity and a
        // number.
        AdDonationEventHandler handler = new AdDonationEventHandler(new AdLoadCallback(donation), 0);
        donation.rewardedAd = new RewardedAd();
        // A show failure drops the rewarded ad but keeps the screen open.
        handler.onAdFailedToShowFullScreenContent(error);
        assertNull(donation.rewardedAd);
        assertFalse(donation.isFinishing());
        donation.rewardedAd = new RewardedAd();
        // A dismissal also drops the ad, and it closes the screen.
        handler.onAdDismissedFullScreenContent();
        assertNull(donation.rewardedAd);
        assertTrue(donation.isFinishing());
    }
}
