/*
 * Robolectric checks of the home screen and the screens it leads to. Each test builds an activity,
 * acts on its views, and then checks which screen it asked to start, what it showed and how long
 * it waited. Tests that depend on the clock move time in steps, and home() pauses the
 * choreographer so the home buttons' animations can be checked between steps.
 */
package com.zalvarex.quranparawise1_30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.zalvarex.Prayer_time;

import app.callbacks.AdLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The web store link that the rate-us button is expected to open when nothing can take the
     * market link.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.example.quranparawise1_30";

    @Before
    public void setUp() {
        // Runs before each test; the tap test below depends on the first click's sound still
        // playing 300 ms later.
        TestSupport.soundsLast1s();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each start is seen once, and a
     * second call gives null unless another start has happened.
     */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensHomeAfter5s() throws Exception {
        Splash_Activity splash = start(Splash_Activity.class);
        assertFalse(splash.getSupportActionBar().isShowing());
        ImageView gif = splash.findViewById(R.id.splashImageView);
        TestSupport.waitFor(() -> gif.getDrawable() != null);
        // Idling 4900 ms and then 100 ms pins the hand-off to the 5 s mark: nothing is started
        // just before it, and MainActivity is started right at it.
        TestSupport.idleFor(4900);
        assertNull(opened(splash));
        TestSupport.idleFor(100);
        assertEquals(MainActivity.class.getName(), opened(splash));
        // The splash finishes itself, so going back doesn't return to it.
        assertTrue(splash.isFinishing());
    }

    /** Home, with animation frames run only as the test moves the clock, not all at once on idle. */
    private static MainActivity home() {
        ShadowChoreographer.setPaused(true);
        return start(MainActivity.class);
    }

    /** Moves the clock frame by frame, so animations advance. */
    private static void frames(long millis) {
        // Each 20 ms step gives the animators one frame, so a 500 ms call makes 25 steps.
        for (long t = 0; t < millis; t += 20) {
            TestSupport.idleFor(20);
        }
    }

    @Test
    public void everyHomeButtonPlaysSpinsAndOpensItsScreen() {
        MainActivity home = home();
        // buttonIds and activityClasses are parallel arrays, where button i opens
        // activityClasses[i], so both need 39 entries in the same order.
        assertEquals(39, home.buttonIds.length);
        for (int i = 0; i < home.buttonIds.length; i++) {
            View button = home.findViewById(home.buttonIds[i]);
            button.performClick();
            assertTrue(home.mediaPlayer.isPlaying());
            assertEquals(R.raw.btn_main, shadowOf(home.mediaPlayer).getSourceResId());
            frames(500);
            // At 500 ms the button is mid-animation, shrunk and turned, and nothing has been
            // opened yet; by 1100 ms its screen has been started and ButtonResetListener's reset
            // shows.
            assertTrue(button.getScaleX() < 1f && button.getRotationY() > 0f);
            assertNull(opened(home));
            frames(600);
            assertEquals(home.activityClasses[i].getName(), opened(home));
            assertEquals(1f, button.getScaleX(), 0f);
            assertEquals(0f, button.getRotationY(), 0f);
        }
    }

    @Test
    public void tapsWhileTheSoundPlaysAreIgnored() {
        MainActivity home = home();
        home.findViewById(R.id.s1).performClick();
        MediaPlayer sound = home.mediaPlayer;
        frames(300);
        View second = home.findViewById(R.id.s2);
        // This tap comes while the first sound still plays: the player stays the same object, the
        // button still hasn't started animating 200 ms later, and only s1Activity is started.
        second.performClick();
        assertSame(sound, home.mediaPlayer);
        frames(200);
        assertEquals(1f, second.getScaleX(), 0f);
        frames(600);
        assertEquals(s1Activity.class.getName(), opened(home));
        // The second call finds no further start, which shows that the ignored tap queued none.
        assertNull(opened(home));
    }

    @Test
    public void logoOpensSearch() {
        // Uses start rather than home(), because only the started intent is checked and the frames
        // don't need to follow the clock.
        MainActivity home = start(MainActivity.class);
        home.logoImageView.performClick();
        assertEquals(SearchActivity.class.getName(), opened(home));
    }

    private static AlertDialog backDialog(MainActivity home) {
        // A true result means the home screen consumed the back key instead of closing, and it
        // showed its dialog.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backDialogNoRateUsAndYes() {
        MainActivity home = start(MainActivity.class);
        AlertDialog dialog = backDialog(home);
        // No closes the dialog and leaves the home screen running.
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        backDialog(home).findViewById(R.id.button_rate_us).performClick();
        assertEquals("market://details?id=com.example.quranparawise1_30",
                shadowOf(home).getNextStartedActivity().getDataString());

        // No store app: only the web link resolves, so the market intent fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, and registering a browser only for WEB leaves the market link
        // unresolved.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        backDialog(home).findViewById(R.id.button_rate_us).performClick();
        assertEquals(WEB, shadowOf(home).getNextStartedActivity().getDataString());

        dialog = backDialog(home);
        // Yes closes the dialog and finishes the home screen.
        dialog.findViewById(R.id.button_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreOpensSixScreensWithToasts() {
        next more = start(next.class);
        // buttons, screens and toasts are parallel arrays: button i has to start screens[i] and
        // show toasts[i], and the texts are compared exactly, some of them written as Unicode
        // escapes.
        View[] buttons = {more.btnHowToPray, more.btnLearnQuran, more.btnQiblaDirection,
                more.btnSadqa, more.btnAbout, more.btnPrayerTime};
        Class<?>[] screens = {how_to_pray.class, LearnQuranActivity.class, qibla_direction.class,
                sadqa.class, About.class, Prayer_time.class};
        String[] toasts = {"Prayer Guide", "Learn Quran Online", "\u0642\u0650\u0628\u0644\u06c1",
                "\u0635\u062f\u0642\u06c1 \u062c\u0627\u0631\u06cc\u06c1", "About Quran",
                "\u0627\u0648\u0642\u0627\u062a\u0650 \u0646\u0645\u0627\u0632"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), opened(more));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void counterCountsAndResets() {
        s37Activity counter = start(s37Activity.class);
        // The reset button is hidden at zero, shows once the count is above zero, and hides again
        // when reset brings the count back to 0.
        assertEquals(View.GONE, counter.resetButton.getVisibility());
        counter.counterButton.performClick();
        assertEquals("1", counter.counterButton.getText().toString());
        assertEquals(View.VISIBLE, counter.resetButton.getVisibility());
        counter.counterButton.performClick();
        assertEquals("2", counter.counterButton.getText().toString());
        counter.resetButton.performClick();
        assertEquals("0", counter.counterButton.getText().toString());
        assertEquals(View.GONE, counter.resetButton.getVisibility());
    }

    @Test
    public void tenLinesDownloadShowsMessageFor3s() {
        tenlines screen = start(tenlines.class);
        screen.findViewById(R.id.btn_download).performClick();
        assertEquals(View.VISIBLE, screen.messageView.getVisibility());
        assertTrue(screen.messageView.getText().toString().contains("Please stay tuned"));
        // Idling 2900 ms and then 100 ms pins the hide to the 3 s mark.
        TestSupport.idleFor(2900);
        assertEquals(View.VISIBLE, screen.messageView.getVisibility());
        TestSupport.idleFor(100);
        assertEquals(View.GONE, screen.messageView.getVisibility());
    }

    @Test
    public void sadqaOpensDonationsAndCloseGoesHome() {
        sadqa screen = start(sadqa.class);
        screen.findViewById(R.id.btn_direct_donation).performClick();
        assertEquals(DirectDonationActivity.class.getName(), opened(screen));
        screen.findViewById(R.id.btn_ad_donation).performClick();
        assertEquals(AdDonationActivity.class.getName(), opened(screen));
        // The donation buttons start their screens without finishing sadqa; only the close icon
        // finishes it, and it starts MainActivity.
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.close_icon).performClick();
        assertEquals(MainActivity.class.getName(), opened(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void directDonationCopiesAccountsAndLoadsFingers() throws Exception {
        DirectDonationActivity screen = start(DirectDonationActivity.class);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Known numbers are set first so the clipboard can be checked against them.
        screen.ablAccountText.setText("111");
        screen.hblAccountText.setText("222");
        assertTrue(screen.ablAccountText.performLongClick());
        assertEquals("111", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("JAZAK ALLAH Account Number copied!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.hblAccountText.performLongClick());
        assertEquals("222", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Each copy shows its own toast, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        // The QR images arrive later, so the test polls until both have a drawable.
        TestSupport.waitFor(() -> screen.ablQrImage.getDrawable() != null && screen.hblQrImage.getDrawable() != null);
    }

    @Test
    public void adDonationRetriesOnFailureAndClosesAfterTheAd() {
        AdDonationActivity screen = start(AdDonationActivity.class);
        // No ad is available, so the first load fails: the loading view is hidden and the retry
        // message is shown.
        TestSupport.idle();
        assertEquals(View.GONE, screen.loadingProgress.getVisibility());
        assertEquals(View.VISIBLE, screen.waitingMessage.getVisibility());
        assertTrue(screen.waitingMessage.getText().toString().startsWith("It seems the ad couldn't load"));

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the retry tap ends with the offline message instead of another
        // load failure.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.waitingMessage.performClick();
        assertEquals(View.VISIBLE, screen.loadingProgress.getVisibility());
        TestSupport.idle();
        assertEquals(View.GONE, screen.loadingProgress.getVisibility());
        assertTrue(screen.waitingMessage.getText().toString().startsWith("No internet connection"));

        RewardedAd ad = new RewardedAd();
        // Handing a loaded ad straight to AdLoadCallback stores it and hides the waiting message.
        // The next idle shows the ad, logs the reward under AdRewardListener's tag, clears the
        // stored ad and finishes the screen.
        new AdLoadCallback(screen).onAdLoaded(ad);
        assertSame(ad, screen.rewardedAd);
        assertEquals(View.GONE, screen.waitingMessage.getVisibility());
        TestSupport.idle();
        assertTrue(ShadowLog.getLogsForTag("AdDonationActivity").stream()
                .anyMatch(l -> l.msg.startsWith("The user earned the reward")));
        assertNull(screen.rewardedAd);
        assertTrue(screen.isFinishing());
    }
}
