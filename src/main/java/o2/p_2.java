package o2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zalvarex.quranparawise1_30.MainActivity;

/**
 * Listens to a home button's shrink-and-spin animation and puts the button back when it ends.
 */
public final class p_2 extends AnimatorListenerAdapter {

    public final int kind;
    public final MainActivity activity;
    public final View view;

    public p_2(MainActivity activity, int kind, View view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotationY(0.0f);
    }

}
