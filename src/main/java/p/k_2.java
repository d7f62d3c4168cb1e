package p;

import android.view.View;
import android.widget.Toast;

/**
 * End action of LearnQuranActivity's toast fade-in. After delay ms the layout fades out over
 * 300 ms, and the toast is cancelled when the fade ends.
 */
public final class k_2 implements Runnable {

    public final int kind;
    public final View layout;
    public final Toast toast;
    public final long delay;

    public k_2(View layout, Toast toast, long delay, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.toast = toast;
        this.delay = delay;
    }

    @Override
    public final void run() {
        layout.animate().alpha(0f).setStartDelay(delay).setDuration(300).withEndAction(toast::cancel);
    }

}
