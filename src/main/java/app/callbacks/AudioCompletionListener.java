/*
 * Shows a short "Audio Finished" toast on the audio screen once the media player reaches the end
 * of playback.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.zalvarex.quranparawise1_30.audio;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final audio activity;

    public AudioCompletionListener(audio activity) {
        this.activity = activity;

    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Toast.makeText(activity, "Audio Finished", Toast.LENGTH_SHORT).show();
    }

}
