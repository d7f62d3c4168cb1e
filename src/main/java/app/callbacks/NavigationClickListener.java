/*
 * Handles taps on the navigation entries of the next screen. The type given at construction picks
 * a destination, and each click shows a short toast naming it and starts that activity from the
 * host. Types 0 to 4 open the how_to_pray, LearnQuranActivity, qibla_direction, sadqa and About
 * screens; any other value opens Prayer_time.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalvarex.Prayer_time;
import com.zalvarex.quranparawise1_30.About;
import com.zalvarex.quranparawise1_30.LearnQuranActivity;
import com.zalvarex.quranparawise1_30.how_to_pray;
import com.zalvarex.quranparawise1_30.next;
import com.zalvarex.quranparawise1_30.qibla_direction;
import com.zalvarex.quranparawise1_30.sadqa;

public final class NavigationClickListener implements android.view.View.OnClickListener {

    /**
     * Fixed per listener. Values above 4, and negative ones, all reach the default branch.
     */
    public final int type;
    public final next host;

    /**
     * host supplies the Context for the toasts and intents and also starts the new activity.
     */
    public NavigationClickListener(next host , int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Toast.makeText(host, "Prayer Guide", Toast.LENGTH_SHORT).show();
                Intent prayerIntent = new Intent(host, how_to_pray.class);
                // startActivity runs on host, so the new screen opens above the next screen and
                // Back returns to it.
                host.startActivity(prayerIntent);
                break;
            case 1:
                Toast.makeText(host, "Learn Quran Online", Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(host, LearnQuranActivity.class);
                host.startActivity(intent1);
                break;
            case 2:
                Toast.makeText(host, "\u0642\u0650\u0628\u0644\u06c1", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(host, qibla_direction.class);
                host.startActivity(intent);
                break;
            case 3:
                Toast.makeText(host, "\u0635\u062f\u0642\u06c1 \u062c\u0627\u0631\u06cc\u06c1", Toast.LENGTH_SHORT).show();
                Intent sadqaIntent = new Intent(host, sadqa.class);
                host.startActivity(sadqaIntent);
                break;
            case 4:
                Toast.makeText(host, "About Quran", Toast.LENGTH_SHORT).show();
                Intent aboutIntent = new Intent(host, About.class);
                host.startActivity(aboutIntent);
                break;
            default:
                Toast.makeText(host, "\u0627\u0648\u0642\u0627\u062a\u0650 \u0646\u0645\u0627\u0632", Toast.LENGTH_SHORT).show();
                Intent prayerTimesIntent = new Intent(host, Prayer_time.class);
                host.startActivity(prayerTimesIntent);
        }
    }
}
