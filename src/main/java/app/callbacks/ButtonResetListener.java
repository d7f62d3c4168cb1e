/*
 * Puts the view it was made with back to full size with no turn about the Y axis when the animator
 * it listens to ends, so the button looks normal again.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Listens to a home button's shrink-and-spin animation and puts the button back when it ends.
 */
public final class ButtonResetListener extends AnimatorListenerAdapter {

    public final View view;

    public ButtonResetListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotationY(0.0f);
    }

}
