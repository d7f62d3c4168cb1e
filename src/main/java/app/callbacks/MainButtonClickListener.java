/*
 * Handles main-screen buttons in two ways, chosen by kind. Kind 0 pulses the Button held in target
 * and opens a store page, first through the market scheme and then through the web address if no
 * app handles that. Any other kind treats target as an activity Class. Unless the activity's
 * dialogShowing flag is already set, it animates the clicked view, sets the flag, and plays a
 * sound whose completion listener starts that class.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.zalvarex.quranparawise1_30.MainActivity;
import com.zalvarex.quranparawise1_30.R;

public final class MainButtonClickListener implements View.OnClickListener{
    public final int kind;
    public final MainActivity activity;
    /**
     * Holds a Button for kind 0 and a Class for every other kind; the wrong type throws
     * ClassCastException in onClick.
     */
    public final Object target;

    public MainButtonClickListener(MainActivity activity, Object target , int kind){
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:{
                Button button = (Button) target;
                MainActivity.pulseButton(button);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quranparawise1_30"));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached only when no installed app resolves the market URI; this fallback
                    // asks any handler to open the web page instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.quranparawise1_30")));
                }
                break;
            }
            default:{
                Class targetClass = (Class) this.target;
                // dialogShowing acts as a lock: while it is true, taps do nothing, so only one
                // sound-then-navigate sequence runs at a time.
                if (!activity.dialogShowing) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Together these shrink the view to 20% on both axes while spinning it one
                    // full turn around Y, over 1000 ms.
                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.2F);
                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.2F);
                    ObjectAnimator rotateYAnimator = ObjectAnimator.ofFloat(view, "rotationY", 0.0F, 360.0F);
                    animatorSet.playTogether(new Animator[]{
                            scaleXAnimator,
                            scaleYAnimator,
                            rotateYAnimator
                    });
                    animatorSet.setDuration(1000L);
                    animatorSet.addListener(new ButtonResetListener(view));
                    animatorSet.start();

                    // The flag is set before playback so taps during the sound are ignored;
                    // PlaybackCompletionListener clears it.
                    activity.dialogShowing = true;


                    if (activity.mediaPlayer == null) {
                        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.btn_main);
                        activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, targetClass));
                    } else {

                        // Any earlier player is reset and released before a new one is created, so
                        // activity.mediaPlayer holds only one player, with a listener for the
                        // current targetClass.
                        activity.mediaPlayer.reset();
                        activity.mediaPlayer.release();
                        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.btn_main);
                        activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, targetClass));

                    }
                    activity.mediaPlayer.start();
                }
            }
        }
    }
}
