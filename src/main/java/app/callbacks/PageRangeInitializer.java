/*
 * Implements the ads SDK initialization callback. When initialization finishes, it uses the index
 * fixed at construction to read a static page value or flag value from one activity class. The
 * value is held in a local declared inside its case block and is neither stored nor returned.
 */
package app.callbacks;

import com.zalvarex.quranparawise1_30.DirectDonationActivity;
import com.zalvarex.quranparawise1_30.s10Activity;
import com.zalvarex.quranparawise1_30.s11Activity;
import com.zalvarex.quranparawise1_30.s12Activity;
import com.zalvarex.quranparawise1_30.s13Activity;
import com.zalvarex.quranparawise1_30.s14Activity;
import com.zalvarex.quranparawise1_30.s15Activity;
import com.zalvarex.quranparawise1_30.s1Activity;
import com.zalvarex.quranparawise1_30.s2Activity;
import com.zalvarex.quranparawise1_30.s3Activity;
import com.zalvarex.quranparawise1_30.s4Activity;
import com.zalvarex.quranparawise1_30.s5Activity;
import com.zalvarex.quranparawise1_30.s6Activity;
import com.zalvarex.quranparawise1_30.s7Activity;
import com.zalvarex.quranparawise1_30.s8Activity;
import com.zalvarex.quranparawise1_30.s9Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * index picks the one class whose static field the callback reads. 0 reads DirectDonationActivity,
 * 1–6 read s10Activity to s15Activity, and 7–12 read s1Activity to s6Activity. 13 reads s7Activity, 14
 * reads s8Activity, and any other value, including negatives, reads s9Activity.
 */
final public class PageRangeInitializer implements OnInitializationCompleteListener
{
    /**
     * Set once in the constructor; it is the only state the callback carries.
     */
    public final int index;
    public PageRangeInitializer(int ind)
    {
        index=ind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus)
    {
        // Arrow cases do not fall through, so each call reads exactly one static field.
        switch(index)
        {
            case 0->{
                final int DEFAULT_FLAG = DirectDonationActivity.DEFAULT_FLAG;
                // This return ends the method just as reaching the end of the switch would.
                return;
            }
            case 1->{
                final int DEFAULT_FLAG = s10Activity.defaultPage;
            }
            case 2->{
                final int DEFAULT_FLAG = s11Activity.defaultPage;
            }
            case 3->{
                final int DEFAULT_FLAG = s12Activity.defaultPage;
            }
            case 4->{
                final int DEFAULT_FLAG = s13Activity.defaultPage;
            }
            case 5->{
                final int DEFAULT_FLAG = s14Activity.defaultPage;
            }
            case 6->{
                final int DEFAULT_FLAG = s15Activity.defaultPage;
            }
            case 7->{
                final int DEFAULT_FLAG = s1Activity.defaultPage;
            }
            case 8->{
                final int DEFAULT_FLAG = s2Activity.defaultPage;
            }
            case 9->{
                final int DEFAULT_FLAG = s3Activity.defaultPage;
            }
            case 10->{
                final int DEFAULT_FLAG = s4Activity.defaultPage;
            }
            case 11->{
                final int DEFAULT_FLAG = s5Activity.defaultPage;
            }
            case 12->{
                final int DEFAULT_FLAG = s6Activity.defaultPage;
            }
            case 13->{
                // From 13 upward the field read is DEFAULT_FLAG instead of defaultPage.
                final int DEFAULT_FLAG = s7Activity.DEFAULT_FLAG;
            }
            case 14->{
                final int DEFAULT_FLAG = s8Activity.DEFAULT_FLAG;
            }
            default->{
                final int DEFAULT_FLAG = s9Activity.DEFAULT_FLAG;
            }
        }
    }
}
