package com.zalvarex.quranparawise1_30;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Splash_Activity displays a splash screen with a GIF animation before launching the main activity.
 */
public class Splash_Activity extends AppCompatActivity {
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar is hidden and full-screen flags are set before setContentView, so the
        // splash layout fills the whole screen.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.hide();
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Initialize the ImageView
        ImageView splashImageView = findViewById(R.id.splashImageView);
        Glide.with(this)
                .asGif()
                .load(R.drawable.splash)
                .apply(new RequestOptions().centerCrop())
                .into(splashImageView);

        // Delay for 5 seconds and launch MainActivity
        handler.postDelayed(() -> {
            // Runs 5000 ms after onCreate. finish() removes the splash, so Back from MainActivity
            // does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 5000);
    }

    /**
     * Leaving the splash early, for example with Back, drops the pending launch of MainActivity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
