/*
 * Holds the toast's view, the toast and the hold time, and when run schedules the fade-out on the
 * view's own property animator.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

/**
 * End action of LearnQuranActivity's toast fade-in. After delay ms the layout fades out over
 * 300 ms, and the toast is cancelled when the fade ends.
 */
public final class ToastFadeOutTask implements Runnable {

    public final View layout;
    public final Toast toast;
    public final long delay;

    public ToastFadeOutTask(View layout, Toast toast, long delay) {
        this.layout = layout;
        this.toast = toast;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // The end action runs only when the fade completes, so the toast stays up until its view
        // reaches alpha 0.
        layout.animate().alpha(0f).setStartDelay(delay).setDuration(300).withEndAction(toast::cancel);
    }

}
