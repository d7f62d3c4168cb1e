/*
 * Copies an account number from the donation screen to the system clipboard when a view is
 * long-pressed, then shows a short thank-you toast. The type fixed at construction picks which of
 * the activity's two account text views is read.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.zalvarex.quranparawise1_30.DirectDonationActivity;

final public class AccountNumberLongClickListener implements View.OnLongClickListener
{
    /**
     * 0 selects ablAccountText; every other value, including negatives, selects hblAccountText.
     */
    public final int type;
    public final DirectDonationActivity activity;
    public AccountNumberLongClickListener(DirectDonationActivity activity, int type)
    {
        this.activity=activity;
        this.type=type;
    }

    @Override
    public boolean onLongClick(View v)
    {
        switch (type)
        {
            case 0-> {
                String abAccountNo = activity.ablAccountText.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                // The clip label is the same in both branches; only the copied text differs.
                ClipData clip = ClipData.newPlainText("label", abAccountNo);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "JAZAK ALLAH Account Number copied!", Toast.LENGTH_SHORT).show();
            }
            default-> {
                String hbAccountNo = activity.hblAccountText.getText().toString();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", hbAccountNo);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, "JAZAK ALLAH Account Number copied!", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true marks the long click as consumed.
        return true;
    }
}
