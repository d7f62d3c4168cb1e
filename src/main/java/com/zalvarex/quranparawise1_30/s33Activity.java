/*
 * Streams one audio file from a fixed URL through a MediaPlayer, beside two banner ads, a looping
 * scrolling text, a play/pause image and a seek bar. onCreate binds the views, configures the
 * player's attributes and its buffering and completion listeners, then calls startStreaming.
 * startStreaming checks connectivity, shows a loading dialog, sets the source and prepares
 * asynchronously. onDestroy drops pending progressUpdater posts and releases the player.
 * formatTime turns milliseconds into display text.
 */
package com.zalvarex.quranparawise1_30;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import common.PlayPauseClickListener;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.BufferingUpdateListener;
import app.callbacks.NoOpCallback;
import app.callbacks.StreamCompletionListener;
import app.callbacks.PlaybackPreparedListener;
import app.callbacks.UiUpdateTask;

import handlers.SeekBarTouchListener;
import handlers.StatusMessageTask;

public class s33Activity extends AppCompatActivity{
    public AdView adView;
    public ImageView playPauseImage;
    public TextView currentTimeText, totalDurationText, connectionStatusText;
    public SeekBar playSeekBar;
    public MediaPlayer mediaPlayer;
    public ProgressDialog loadingDialog;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    public final Handler handler = new Handler();
    /**
     * Any posting must use this single instance, because onDestroy removes callbacks by this
     * reference.
     */
    public final UiUpdateTask progressUpdater = new UiUpdateTask(this, 1);


    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s33);
        MobileAds.initialize(this, new NoOpCallback());
        adView = findViewById(R.id.adViewMedium);
        // One request is reused for both banner loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdView mAdView = findViewById(R.id.adViewSpecific);
        mAdView.loadAd(adRequest);
        playPauseImage = findViewById(R.id.imagePlayPause);
        currentTimeText = findViewById(R.id.textCurrentTime);
        totalDurationText = findViewById(R.id.textTotalDuration);
        playSeekBar = findViewById(R.id.playSeekBar);
        connectionStatusText = findViewById(R.id.connectionStatusText);
        // The dialog cannot be cancelled by the user, so code must dismiss it, as the catch in
        // startStreaming does on failure.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        mediaPlayer = new MediaPlayer();
        // Seek bar positions run from 0 to 100.
        playSeekBar.setMax(100);
        HorizontalScrollView scrollView = findViewById(R.id.horizontalScrollView);
        TextView textView = findViewById(R.id.slidingTextView);
        int textLength = textView.getText().length();
        // The text slides left 14 px per character over 300 ms per character, restarting forever.
        // For example, 20 characters move to -280 px over 6000 ms at a constant speed because of
        // the linear interpolator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", (float) textLength * -14);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(textLength * 300);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        // The click and touch handlers each receive this activity.
        playPauseImage.setOnClickListener(new PlayPauseClickListener(this));
        playSeekBar.setOnTouchListener(new SeekBarTouchListener(this));
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setAudioSessionId(AudioManager.AUDIO_SESSION_ID_GENERATE);
        mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
        mediaPlayer.setOnCompletionListener(new StreamCompletionListener(this));
        // The session id and stream type are taken only before a data source is set.
        startStreaming();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending progressUpdater posts are removed first, so none of them runs after the player
        // is released below.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
    }
    /**
     * Returns without touching the player when offline, leaving it idle with no source and no
     * dialog shown.
     */
    public final void startStreaming() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, so the null test comes
        // first.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        if (!isConnected) {
            // Called from onCreate on the UI thread, runOnUiThread runs the task immediately.
            runOnUiThread(new StatusMessageTask(this, "No internet connection available."));
            return;
        }

        try {
            // The dialog is shown before the source is set, so a failure in either call reaches
            // the catch, which dismisses it.
            loadingDialog.show();
            mediaPlayer.setDataSource("https://media.example/audio");
            // prepareAsync returns at once while preparation continues in the background.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
        } catch (Exception e) {
            loadingDialog.dismiss();
            Toast.makeText(s33Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            String errorMessage = "Error: " + e.getMessage();
            runOnUiThread(new StatusMessageTask(this, errorMessage));
        }
    }

    /**
     * Hours appear only when nonzero, minutes are not padded, and seconds always have two digits.
     * For example, 3725000 ms gives 1, 2 and 5, so "1:2:05", and 65000 ms gives "1:05".
     */
    public static String formatTime(s33Activity s33Activity, long milliseconds) {
        int hours = (int) (milliseconds / (60 * 60 * 1000));
        int minutes = (int) ((milliseconds % (60 * 60 * 1000)) / (60 * 1000));
        int seconds = (int) ((milliseconds % (60 * 1000)) / 1000);

        String formattedTime = "";

        if (hours > 0) {
            formattedTime += String.valueOf(hours) + ":";
        }

        formattedTime += String.valueOf(minutes) + ":";
        formattedTime += String.valueOf(seconds<10 ? "0" : "") + String.valueOf(seconds);

        return formattedTime;
    }


}
