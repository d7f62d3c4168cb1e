package com.zalvarex.quranparawise1_30;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AudioCompletionListener;
import app.callbacks.ViewClickHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * audio is an activity that displays page images while playing audio continuously.
 */
public class audio extends AppCompatActivity {

    public ImageView pageImage;
    public MediaPlayer audioPlayer;

    public final Handler handler = new Handler();
    /**
     * The first tick increments before loading, so the pages shown are 2 at start, 3 after 43 s
     * and 4 after 86 s.
     */
    public int pageNumber = 2; // Start from page2
    public boolean paused = false;

    // Shows the next page and schedules the following one
    public final Runnable pageAdvancer = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 43000 ms with no upper page, until removeCallbacks is called.
            pageNumber++;
            loadPage(pageNumber);
            handler.postDelayed(this, 43000);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);

        pageImage = findViewById(R.id.pageImageView);

        // Load the starting page
        loadPage(pageNumber);

        // Setup audio
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        audioPlayer = MediaPlayer.create(this, R.raw.p1);
        audioPlayer.setLooping(true);
        audioPlayer.start();

        // Setup page turning
        audioPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        handler.postDelayed(pageAdvancer, 43000);

        // Handle taps on the page image
        pageImage.setOnClickListener(new ViewClickHandler(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs right after onCreate; the null check covers the player released in
        // onBackPressed.
        if (audioPlayer != null) {
            audioPlayer.start();
        }
        // The page timer restarts with the sound; removing it first keeps onCreate's post single.
        handler.removeCallbacks(pageAdvancer);
        handler.postDelayed(pageAdvancer, 43000);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The page timer stops with the audio, so pages stay in step with it.
        handler.removeCallbacks(pageAdvancer);
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
    }

    /**
     * try-with-resources closes the stream. A missing page shows a toast and leaves the previous
     * image on screen.
     */
    public final void loadPage(int pageNum) {
        String fileName = "page" + pageNum + ".webp";
        try (InputStream is = getAssets().open(fileName)) {
            Bitmap bmp = BitmapFactory.decodeStream(is);
            pageImage.setImageBitmap(bmp);
        } catch (IOException e) {
            Toast.makeText(this, "Page not found: " + fileName, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Nulling the player stops onDestroy from releasing it a second time.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        handler.removeCallbacks(pageAdvancer);
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        // Removing callbacks stops pageAdvancer from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(pageAdvancer);
    }
}
