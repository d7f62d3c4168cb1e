/*
 * Handles a dialog button click: it always pulses the button through MainActivity.pulseButton and
 * dismisses the dialog. Kind 0 also finishes the activity.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.zalvarex.quranparawise1_30.MainActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Button button;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonClickListener(MainActivity activity, Button button, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity.pulseButton(button);
                dialog.dismiss();
                // Only kind 0 ends the screen; the dialog is dismissed first.
                activity.finish();
                break;
            }
            // Every kind other than 0 lands here, so the activity keeps running after the dialog
            // closes.
            default: {
                MainActivity.pulseButton(button);
                dialog.dismiss();
            }
        }
    }
}
