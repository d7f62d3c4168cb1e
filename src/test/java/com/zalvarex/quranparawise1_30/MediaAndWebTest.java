/*
 * Robolectric checks of the screens that play media, load pages or PDFs, and fetch web data. They
 * cover the stream player, the looping page-turning audio screen, ayah search, the Learn Quran web
 * view with its offline toast, and the prayer-time screen with its location and web fills. Tests
 * that depend on timing move the clock explicitly, and those that reach the network start
 * LocalWebServices first.
 */
package com.zalvarex.quranparawise1_30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvarex.Prayer_time;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.callbacks.SearchResultCallback;
import webstub.LocalWebServices;

@RunWith(RobolectricTestRunner.class)
public class MediaAndWebTest {

    /**
     * The same text as PrayerLocationListener's error toast; search also shows it when its request
     * fails.
     */
    private static final String NO_INTERNET = "Please once Check Your Internet Connection And try Again";
    /**
     * Only the start of the Hindi text is compared, using startsWith.
     */
    private static final String HINDI_START = "\u0915\u0941\u0930\u093e\u0928\u0940";

    /** Robolectric's own Geocoder shadow answers per instance; the listener makes its own. */
    @Implements(Geocoder.class)
    public static class MakkahGeocoder {
        /**
         * Answers every query with one address whose locality is Makkah, whatever the coordinates
         * or the limit.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.US);
            address.setLocality("Makkah");
            return Collections.singletonList(address);
        }
    }

    /**
     * Then each idleFor runs one frame: endless animations would otherwise move the clock on
     * every idle. Plain posts wait behind a pending layout too, so idle() alone no longer runs them.
     */
    private static void framesFollowClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Animations advance one frame each 10 ms. */
    private static void stepFor(long millis) {
        // One 10 ms idle per frame, so a 500 ms call gives 50 frames.
        for (long t = 0; t < millis; t += 10) {
            TestSupport.idleFor(10);
        }
    }

    private static void goOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, the screens' connectivity checks see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int resId(Drawable drawable) {
        // Gives the resource a drawable was loaded from, so icons can be compared by id rather
        // than by object.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void pdfScreensOpenTheirBundledPdf() {
        // Each PDF screen has to open its bundled file, and each one loads with one page here.
        assertEquals(1, Robolectric.buildActivity(s31Activity.class).setup().get().pdfView.getPageCount());
        assertEquals(1, Robolectric.buildActivity(s32Activity.class).setup().get().pdfView.getPageCount());
        Activity kalma = Robolectric.buildActivity(sixKalma.class).setup().get();
        assertEquals(1, ((PDFView) kalma.findViewById(R.id.pdfView66)).getPageCount());
        Activity pray = Robolectric.buildActivity(how_to_pray.class).setup().get();
        assertEquals(1, ((PDFView) pray.findViewById(R.id.prayerguide)).getPageCount());
    }

    @Test
    public void streamPlayerPreparesPlaysSeeksBuffersAndRestarts() {
        framesFollowClock();
        // Every source reports 120000 ms, formatted as 2:00, and takes 500 ms to prepare, which is
        // how long the loading dialog stays up.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(120000, 500));
        // Players refuse calls made in the wrong state, as a device's do.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        ActivityController<s33Activity> screen = Robolectric.buildActivity(s33Activity.class).setup();
        s33Activity a = screen.get();
        assertTrue(a.loadingDialog.isShowing());
        TestSupport.idleFor(500);
        assertFalse(a.loadingDialog.isShowing());
        assertEquals("2:00", a.totalDurationText.getText().toString());
        assertFalse(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, resId(a.playPauseImage.getDrawable()));

        a.playPauseImage.performClick();
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, resId(a.playPauseImage.getDrawable()));
        // After 30000 of 120000 ms have played, the text shows 0:30 and the bar shows 30000 × 100
        // / 120000 = 25.
        TestSupport.idleFor(30000);
        assertEquals("0:30", a.currentTimeText.getText().toString());
        assertEquals(25, a.playSeekBar.getProgress());
        a.playPauseImage.performClick();
        assertEquals(R.drawable.ic_play, resId(a.playPauseImage.getDrawable()));
        assertFalse(a.mediaPlayer.isPlaying());

        // The buffering listener the screen set is read from the player's private field and fed
        // 60%, which becomes the bar's secondary progress.
        MediaPlayer.OnBufferingUpdateListener buffering =
                ReflectionHelpers.getField(a.mediaPlayer, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(a.mediaPlayer, 60);
        assertEquals(60, a.playSeekBar.getSecondaryProgress());

        a.playSeekBar.setProgress(50);
        // The bar is set to 50 before the touch; SeekBarTouchListener reads that value ahead of
        // the bar's own handling and seeks to 120000 × 50 / 100 = 60000 ms, shown as 1:00.
        a.playSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.idleFor(100);
        assertEquals(60000, a.mediaPlayer.getCurrentPosition());
        assertEquals("1:00", a.currentTimeText.getText().toString());

        a.playPauseImage.performClick();
        // The player plays again and then finishes: StreamCompletionListener clears the bar and
        // times, and the restarted stream shows the dialog until its 500 ms prepare is done.
        shadowOf(a.mediaPlayer).invokeCompletionListener();
        assertEquals(R.drawable.ic_play, resId(a.playPauseImage.getDrawable()));
        assertEquals(0, a.playSeekBar.getProgress());
        assertEquals("0:00", a.currentTimeText.getText().toString());
        assertEquals("0:00", a.totalDurationText.getText().toString());
        assertTrue(a.loadingDialog.isShowing());
        TestSupport.idleFor(500);
        assertFalse(a.loadingDialog.isShowing());
        assertEquals("2:00", a.totalDurationText.getText().toString());

        // Leaving while it plays releases the player, and its progress updates stop.
        a.playPauseImage.performClick();
        screen.pause().stop().destroy();
        // END is the state that release puts a player in; the 2000 ms idle would run any progress
        // update still posted, and with ASSERT behaviour a call on the released player fails the
        // test.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(a.mediaPlayer).getState());
        TestSupport.idleFor(2000);

        // A stream that can't be opened says why and takes the loading dialog down.
        ShadowMediaPlayer.addException(DataSource.toDataSource("https://media.example/audio"), new IOException("no stream"));
        // The exception is tied to the exact source the screen opens, so setDataSource throws and
        // its message reaches the status text after "Error: ".
        s33Activity failed = Robolectric.buildActivity(s33Activity.class).setup().get();
        assertFalse(failed.loadingDialog.isShowing());
        assertEquals("Error: no stream", failed.connectionStatusText.getText().toString());

        goOffline();
        s33Activity offline = Robolectric.buildActivity(s33Activity.class).setup().get();
        // While offline, the screen shows the status message and doesn't leave the loading dialog
        // up.
        assertEquals(View.VISIBLE, offline.connectionStatusText.getVisibility());
        assertEquals("No internet connection available.", offline.connectionStatusText.getText().toString());
        assertFalse(offline.loadingDialog.isShowing());
    }

    @Test
    public void audioLoopsAndTurnsPagesOnTimerAndTap() {
        // Robolectric's player spins forever when a looping track ends: this one outlasts the test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        ActivityController<audio> c = Robolectric.buildActivity(audio.class).setup();
        audio a = c.get();
        // The screen starts the raw p1 track, looping, and shows page 2.
        assertEquals(R.raw.p1, shadowOf(a.audioPlayer).getSourceResId());
        assertTrue(a.audioPlayer.isLooping());
        assertTrue(a.audioPlayer.isPlaying());
        Drawable page2 = a.pageImage.getDrawable();
        assertEquals(2, a.pageNumber);

        // 43000 ms of playback turns to page 3, with a new drawable.
        TestSupport.idleFor(43000);
        assertEquals(3, a.pageNumber);
        Drawable page3 = a.pageImage.getDrawable();
        assertNotSame(page2, page3);

        a.pageImage.performClick();
        assertEquals(4, a.pageNumber);
        Drawable page4 = a.pageImage.getDrawable();
        assertNotSame(page3, page4);
        // A second tap straight after leaves page 4 and the same drawable in place.
        a.pageImage.performClick();
        assertEquals(4, a.pageNumber);
        assertSame(page4, a.pageImage.getDrawable());

        // A page with no image shows the not-found toast and keeps page 4 on screen.
        a.loadPage(600);
        assertEquals("Page not found: page600.webp", ShadowToast.getTextOfLatestToast());
        assertSame(page4, a.pageImage.getDrawable());

        // Pausing stops both the sound and the page timer, and resuming restarts both, so one more
        // 43000 ms gives page 5.
        c.pause();
        assertFalse(a.audioPlayer.isPlaying());
        TestSupport.idleFor(43000);
        assertEquals("pages wait while paused", 4, a.pageNumber);
        c.resume();
        TestSupport.idleFor(43000);
        assertEquals(5, a.pageNumber);
    }

    @Test
    public void searchShowsThreeEditionsOrComplains() throws Exception {
        // Started before the screen is built so that its requests get answers.
        LocalWebServices.start();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // An empty input gives the Enter an Ayah toast.
        s.searchButton.performClick();
        assertEquals("Please Enter an Ayah number", ShadowToast.getTextOfLatestToast());

        s.searchInput.setText("255");
        s.searchButton.performClick();
        assertEquals(View.VISIBLE, s.progressBar.getVisibility());
        // Waits for the response; the three editions fill the Arabic, English and Urdu fields,
        // with English and Urdu prefixed, and the progress gives way to the results.
        TestSupport.waitFor(() -> s.ayahText.length() > 0);
        assertEquals("quran-simple ayah 255", s.ayahText.getText().toString());
        assertEquals("English: en.sahih ayah 255", s.englishText.getText().toString());
        assertEquals("Urdu: ur.junagarhi ayah 255", s.urduText.getText().toString());
        assertTrue(s.hindiText.getText().toString().startsWith(HINDI_START));
        assertEquals(View.GONE, s.progressBar.getVisibility());
        assertEquals(View.VISIBLE, s.scrollView.getVisibility());

        // Ayah 7000 gets no answer the screen can use, so the error path shows NO_INTERNET and
        // hides the progress.
        s.searchInput.setText("7000");
        s.searchButton.performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast(NO_INTERNET));
        assertEquals(View.GONE, s.progressBar.getVisibility());
    }

    @Test
    public void searchResultClearsShortAnswersAndReportsMalformedOnes() throws Exception {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // SearchResultCallback is called directly, with replies written in the test.
        SearchResultCallback callback = new SearchResultCallback(s);
        // data holds one entry per edition, and the second entry fills the English field.
        callback.onResponse(new JSONObject("{\"data\":[{\"text\":\"a\"},{\"text\":\"e\"},{\"text\":\"u\"}]}"));
        assertEquals("English: e", s.englishText.getText().toString());

        // With only two entries, the three fields are cleared, the Hindi text is left as it was,
        // and the results stay visible.
        callback.onResponse(new JSONObject("{\"data\":[{\"text\":\"a\"},{\"text\":\"e\"}]}"));
        assertEquals("", s.ayahText.getText().toString());
        assertEquals("", s.englishText.getText().toString());
        assertEquals("", s.urduText.getText().toString());
        assertTrue(s.hindiText.getText().toString().startsWith(HINDI_START));
        assertEquals(View.VISIBLE, s.scrollView.getVisibility());

        // data given as a string rather than an array produces "Error parsing data" and hides the
        // progress.
        callback.onResponse(new JSONObject("{\"code\":404,\"data\":\"Not found.\"}"));
        assertEquals("Error parsing data", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, s.progressBar.getVisibility());
    }

    @Test
    public void learnQuranLoadsPageOnlineAndFadesToastOffline() {
        framesFollowClock();
        LearnQuranActivity a = Robolectric.buildActivity(LearnQuranActivity.class).setup().get();
        ShadowWebView web = shadowOf(a.webView);
        // Online, the screen loads its start page with JavaScript on.
        assertEquals("https://tanzil.net/#2:1", web.getLastLoadedUrl());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());
        // Firing onPageFinished by hand makes the screen inject its script, which hides the page
        // header.
        web.getWebViewClient().onPageFinished(a.webView, "https://tanzil.net/#2:1");
        String script = web.getLastEvaluatedJavascript();
        assertTrue(script.contains("header.style.display = 'none'"));
        assertTrue(script.contains("'Allah Badsha'"));

        goOffline();
        LearnQuranActivity offline = Robolectric.buildActivity(LearnQuranActivity.class).setup().get();
        Toast toast = ShadowToast.getLatestToast();
        View layout = toast.getView();
        assertEquals("No internet connection. Please turn on your Wi-Fi or Mobile data.",
                ((TextView) layout.findViewById(R.id.toast_text)).getText().toString());
        // The custom toast view starts transparent and then fades in.
        assertEquals(0f, layout.getAlpha(), 0f);
        // Robolectric never puts a toast's view in a window, and a detached view's animations
        // never start: the test attaches it to the screen's content so the fades run.
        ((ViewGroup) offline.findViewById(android.R.id.content)).addView(layout);
        // The steps bracket the sequence: the view has faded in by 500 ms, is still opaque and not
        // cancelled at 2200 ms, and has been faded out by ToastFadeOutTask and cancelled by 3000
        // ms.
        stepFor(500);
        assertEquals(1f, layout.getAlpha(), 0f);
        stepFor(1700);
        assertEquals(1f, layout.getAlpha(), 0f);
        assertFalse(shadowOf(toast).isCancelled());
        stepFor(800);
        assertEquals(0f, layout.getAlpha(), 0f);
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    @Config(shadows = MakkahGeocoder.class)
    public void prayerTimeAsksForLocationThenFillsCityTimesDateAndWeather() throws Exception {
        // Without the permission, the screen asks for fine location first and has no location
        // manager yet.
        ActivityController<Prayer_time> askingScreen = Robolectric.buildActivity(Prayer_time.class).setup();
        Prayer_time asking = askingScreen.get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        assertNull(asking.locationManager);

        LocalWebServices.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting from the request starts the updates; leaving the screen ends them.
        asking.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // The registered listeners are compared as a list, so a second registration would fail
        // this check.
        assertEquals(List.of(asking.locationListener), shadowOf(asking.locationManager).getRequestLocationUpdateListeners());
        askingScreen.pause().stop().destroy();
        assertTrue(shadowOf(asking.locationManager).getRequestLocationUpdateListeners().isEmpty());
        // Permission is now granted, so this screen starts its updates during setup.
        Prayer_time p = Robolectric.buildActivity(Prayer_time.class).setup().get();
        assertTrue(p.localDateTimeText.length() > 0);
        TestSupport.idleFor(1000);
        // After 1000 ms the clock text reads like 04:05 PM, written by CurrentTimeTask.
        assertTrue(p.currentTimeText.getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals(View.VISIBLE, p.dataFetchProgress.getVisibility());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.4225);
        fix.setLongitude(39.8262);
        // The fix goes through PrayerLocationListener: MakkahGeocoder gives the city, and the web
        // replies fill the times, the Hijri date and the weather, after which the progress is
        // hidden.
        shadowOf(p.locationManager).simulateLocation(fix);
        TestSupport.waitFor(() -> p.dataLoaded && p.islamicDateText.length() > 0);
        assertEquals("Makkah", p.cityNameText.getText().toString());
        for (TextView t : new TextView[]{p.fajrTimeText, p.dhuhrTimeText, p.asrTimeText, p.maghribTimeText, p.ishaTimeText}) {
            // Prayer times read like 4:30 AM, with no leading zero on the hour.
            assertTrue(t.getText().toString().matches("\\d{1,2}:\\d\\d [AP]M"));
        }
        assertTrue(p.islamicDateText.getText().toString().endsWith(" AH"));
        assertEquals("Temperature: 0.0\u00b0C, Wind: 0.0 km/h", p.weatherReportText.getText().toString());
        assertEquals(View.GONE, p.dataFetchProgress.getVisibility());
    }

    @Test
    public void prayerTimeRulesTwelveHourTimeAndProgressBar() {
        // 13:05 becomes 1:05 PM, and text that isn't a time comes back unchanged.
        assertEquals("1:05 PM", Prayer_time.toTwelveHourTime("13:05"));
        assertEquals("soon", Prayer_time.toTwelveHourTime("soon"));

        Prayer_time p = Robolectric.buildActivity(Prayer_time.class).setup().get();
        TextView[] needed = {p.cityNameText, p.fajrTimeText, p.weatherReportText};
        // Each of the three fields is left empty in turn while the others hold x; any one empty
        // field keeps the progress up, and only all three filled hide it.
        for (TextView empty : needed) {
            for (TextView t : needed) {
                t.setText(t == empty ? "" : "x");
            }
            p.hideProgressWhenReady();
            assertEquals(View.VISIBLE, p.dataFetchProgress.getVisibility());
        }
        for (TextView t : needed) {
            t.setText("x");
        }
        p.hideProgressWhenReady();
        assertEquals(View.GONE, p.dataFetchProgress.getVisibility());
    }

    @Test
    public void formatTimeWritesMinutesSecondsAndHours() {
        // 65000 ms is 65 s, written 1:05; 610000 ms is 10:10; 3725000 ms is 1 h 2 min 5 s, written
        // 1:2:05 with the minutes unpadded. The context can be null for these calls.
        assertEquals("1:05", s33Activity.formatTime(null, 65000));
        assertEquals("10:10", s33Activity.formatTime(null, 610000));
        assertEquals("1:2:05", s33Activity.formatTime(null, 3725000));
    }
}
