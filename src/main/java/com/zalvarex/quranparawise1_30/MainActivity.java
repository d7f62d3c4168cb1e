/*
 * Sets up the home screen: a gradient background that fades over and back, a smoke image that
 * rises and fades in on a loop, a spinning logo and a blinking label, then wires each menu view to
 * open its own screen. The menu wiring pairs the buttonIds and activityClasses arrays by index and
 * hands each pair to a MainButtonClickListener. The Back key is taken over to show an exit dialog
 * at the bottom of the screen, and each of its buttons gets its own listener. onDestroy releases
 * the player, clears the two image views' animations and empties the bitmap cache.
 */
package com.zalvarex.quranparawise1_30;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.LruCache;
import androidx.core.content.ContextCompat;

import app.callbacks.ViewClickHandler;
import app.callbacks.DialogButtonClickListener;
import app.callbacks.MainButtonClickListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Passed as the code for the Rate Us listener, where the menu loop passes 1 instead.
     */
    public static final int ZERO = 0;
    /**
     * onDestroy releases it only when non-null and then drops the reference, so it is never
     * released twice.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Kept as fields so onDestroy can reach them after onCreate has finished.
     */
    public ImageView smokeImageView, logoImageView;
    public boolean dialogShowing = false;
    /**
     * Scales the button up by 20% on both axes and back to normal size in a single 2-second run
     * that does not repeat.
     */
    public static void pulseButton(Button button) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(button, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(button, "scaleY", 1f, 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(2000);
        animatorSet.start();
    }
    /**
     * The same pulse as pulseButton but up to 150% size; the exit dialog applies it to its title
     * and message each time the dialog is built.
     */
    public static void pulseText(TextView textView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(2000);
        animatorSet.start();
    }
    /**
     * Created in onCreate and emptied in onDestroy; the menu and dialog code here never reads from
     * it.
     */
    public LruCache<String, Bitmap> bitmapCache;

    /**
     * Each id is paired by index with the class at the same position in activityClasses, so both
     * arrays must keep the same length and order; for example, index 34 pairs R.id.s35 with next,
     * and index 35 pairs R.id.s37 with s37Activity.
     */
    public final int[] buttonIds = {
            R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6, R.id.s7, R.id.s8, R.id.s9, R.id.s10,
            R.id.s11, R.id.s12, R.id.s13, R.id.s14, R.id.s15, R.id.s16, R.id.s17, R.id.s18, R.id.s19, R.id.s20,
            R.id.s21, R.id.s22, R.id.s23, R.id.s24, R.id.s25, R.id.s26, R.id.s27, R.id.s28, R.id.s29, R.id.s30,
            R.id.s31, R.id.s32, R.id.s33, R.id.s34, R.id.s35, R.id.s37, R.id.audio, R.id.Tenlines, R.id.sixKalma
    };

    /**
     * A raw Class type lets the unrelated activity classes share one array; the loop reads each
     * entry back as Class<?>.
     */
    public final Class[] activityClasses = {
            s1Activity.class, s2Activity.class, s3Activity.class, s4Activity.class, s5Activity.class,
            s6Activity.class, s7Activity.class, s8Activity.class, s9Activity.class, s10Activity.class,
            s11Activity.class, s12Activity.class, s13Activity.class, s14Activity.class, s15Activity.class,
            s16Activity.class, s17Activity.class, s18Activity.class, s19Activity.class, s20Activity.class,
            s21Activity.class, s22Activity.class, s23Activity.class, s24Activity.class, s25Activity.class,
            s26Activity.class, s27Activity.class, s28Activity.class, s29Activity.class, s30Activity.class,
            s31Activity.class, s32Activity.class, s33Activity.class, s34Activity.class, next.class,
            s37Activity.class, audio.class, tenlines.class, sixKalma.class
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The limit is maxMemory divided by 1024, then by 8: a maximum of 268435456 bytes gives
        // 262144, then 32768.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        bitmapCache = new LruCache<>(cacheSize);

        // Main layout gradient transition
        View mainLayout = findViewById(R.id.mainLayout);
        // The cast requires gradient_transition to inflate as a TransitionDrawable.
        TransitionDrawable transition = (TransitionDrawable) ContextCompat.getDrawable(this, R.drawable.gradient_transition);
        if (transition != null) {
            mainLayout.setBackground(transition);
            // Fades to the second layer over 3 s; the reverse posted for 6 s later leaves that
            // layer up for 3 s, then fades back over another 3 s, and the cycle does not run
            // again.
            transition.startTransition(3000);
            mainLayout.postDelayed(() -> transition.reverseTransition(3000), 6000);
        }

        smokeImageView = findViewById(R.id.smokeEffectImage);
        logoImageView = findViewById(R.id.logoImageView);
        // The alpha fade restarts every 3 s while the rise from 500 to -500 px restarts every 10
        // s, so the two cycles drift apart instead of lining up; both repeat forever, so the set
        // never ends.
        if (smokeImageView != null) {
            smokeImageView.setVisibility(View.VISIBLE);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(smokeImageView, "alpha", 0f, 1f).setDuration(3000);
            fadeIn.setRepeatCount(ValueAnimator.INFINITE);
            fadeIn.setRepeatMode(ValueAnimator.RESTART);
            ObjectAnimator moveUp = ObjectAnimator.ofFloat(smokeImageView, "translationY", 500f, -500f).setDuration(10000);
            moveUp.setRepeatCount(ValueAnimator.INFINITE);
            moveUp.setRepeatMode(ValueAnimator.RESTART);
            AnimatorSet smokeAnim = new AnimatorSet();
            smokeAnim.playTogether(fadeIn, moveUp);
            smokeAnim.start();
        }


        // Passes code 0; SearchActivity uses the same handler with 1, and the audio screen with 2.
        logoImageView.setOnClickListener(new ViewClickHandler(this, 0));

        // Rotate logo continuously
        ObjectAnimator rotate = ObjectAnimator.ofFloat(logoImageView, "rotation", 0f, 360f);
        rotate.setDuration(2000);
        // Linear timing keeps the speed constant, and because 0 and 360 degrees look the same, the
        // restart every 2 s shows no jump.
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.start();


        // Relies on buttonIds and activityClasses having equal length; if activityClasses were
        // shorter, this would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < buttonIds.length; i++) {

            int buttonId = buttonIds[i];

            Class<?> targetActivity = activityClasses[i];

            View button = findViewById(buttonId);

            // The findViewById result is used without a null check, so every id in buttonIds must
            // exist in activity_main; code 1 is passed here, against ZERO for the Rate Us button.
            button.setOnClickListener(new MainButtonClickListener(this, targetActivity, 1));
        }

        // Blinking text animation
        TextView tenlinesText = findViewById(R.id.Tenlines);
        // R.id.Tenlines is also in buttonIds, so this view both blinks and opens tenlines when
        // tapped.
        if (tenlinesText != null) {
            // Two animators start together on the same alpha property, each running for 1500 ms
            // and reversing forever.
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(tenlinesText, "alpha", 0f, 1f);
            fadeIn.setDuration(1500);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(tenlinesText, "alpha", 1f, 0f);
            fadeOut.setDuration(1500);
            fadeIn.setRepeatCount(ValueAnimator.INFINITE);
            fadeOut.setRepeatCount(ValueAnimator.INFINITE);
            fadeIn.setRepeatMode(ValueAnimator.REVERSE);
            fadeOut.setRepeatMode(ValueAnimator.REVERSE);
            fadeIn.start();
            fadeOut.start();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (smokeImageView != null) {
            smokeImageView.clearAnimation();
        }
        if (logoImageView != null) {
            logoImageView.clearAnimation();
        }
        if (bitmapCache != null) {
            // trimToSize(-1) evicts every entry, since the cache size can never fall below -1.
            bitmapCache.trimToSize(-1);
        }
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A new dialog with new listeners is built on every Back press, and returning true below
        // stops the default Back handling, so Back alone does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Inflated with no parent; the AlertDialog provides the container through setView.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit_confirmation, null);

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();

            // Initialize UI elements
            TextView title = dialogView.findViewById(R.id.dialog_title);
            TextView message = dialogView.findViewById(R.id.dialog_message);
            Button buttonYes = dialogView.findViewById(R.id.button_yes);
            Button buttonNo = dialogView.findViewById(R.id.button_no);
            Button buttonRateUs = dialogView.findViewById(R.id.button_rate_us);

            // Apply pulse animation to title and message
            pulseText(title);
            pulseText(message);

            // Set click listeners for dialog buttons
            buttonYes.setOnClickListener(new DialogButtonClickListener(this, buttonYes, dialog, 0));
            buttonNo.setOnClickListener(new DialogButtonClickListener(this, buttonNo, dialog, 1));
            // The Rate Us button reuses the menu's listener class, here given a Button instead of
            // an activity class.
            buttonRateUs.setOnClickListener(new MainButtonClickListener(this, buttonRateUs, ZERO));
            // Show the dialog and customize dimensions
            dialog.show();
            // getWindow() is read after show(), and the width, height and gravity set below are
            // then applied to the shown dialog's window.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;  // Full screen width
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;  // Auto height based on content
            params.gravity = Gravity.BOTTOM;  // Position dialog at the bottom
            dialog.getWindow().setAttributes(params);  // Apply layout parameters
            return true;
        }
        // Every key other than Back keeps its default handling.
        return super.onKeyDown(keyCode, event);  // Call the parent class for default behavior
    }

}
