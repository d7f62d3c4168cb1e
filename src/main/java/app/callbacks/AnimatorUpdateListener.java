/*
 * Feeds each animation frame's value to a target chosen by type. For type 0 the target is a
 * PageCurlView, whose dragOffset follows the value. For any other type the value is passed to
 * setAlpha on the target's d field.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.zalvarex.quranparawise1_30.PageCurlView;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;

    public final Object target;

    public AnimatorUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                PageCurlView view = (PageCurlView) target;
                view.dragOffset = (Float) animation.getAnimatedValue();
                // invalidate forces a redraw so the new offset appears on screen.
                view.invalidate();
                break;
            default:
                a7.p_2 fadeTarget = (a7.l_2) target;
                float alpha = (Float) animation.getAnimatedValue();
                fadeTarget.d.setAlpha(alpha);
        }
    }
}
