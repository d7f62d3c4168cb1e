package androidx.activity;

import android.view.View;

import com.zalvarex.quranparawise1_30.tenlines;

/**
 * Posted 3 s after tenlines' Download shows its message. Hides the message again.
 */
public final class d_2 implements Runnable {

    public final int kind;
    public final Object target;

    public d_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((tenlines) target).messageView.setVisibility(View.GONE);
    }

}
