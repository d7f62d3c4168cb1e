/*
 * Binds the search screen's input, result text views, progress bar and scroll view, sends taps on
 * the search button to ViewClickHandler with code 1, and fills the tafseer view with a fixed
 * notice.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ViewClickHandler;

/**
 * SearchActivity provides a search screen for Quran ayahs with translations and tafseer.
 */
public class SearchActivity extends AppCompatActivity {
    public EditText searchInput;
    public TextView searchButton, ayahText, englishText, urduText, hindiText;
    public ProgressBar progressBar;
    public ScrollView scrollView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        searchInput = findViewById(R.id.etSearch);
        searchButton = findViewById(R.id.tvSearchNow);
        ayahText = findViewById(R.id.tvAyah);
        englishText = findViewById(R.id.tvEnglishTranslation);
        urduText = findViewById(R.id.tvUrduTranslation);
        hindiText = findViewById(R.id.tvHindiTranslation);
        TextView tafseerText = findViewById(R.id.tvTafseer);

        progressBar = findViewById(R.id.progressBar);
        scrollView = findViewById(R.id.scrollView);

        searchButton.setOnClickListener(new ViewClickHandler(this,1)); // Use ViewClickHandler

        // Looks up the same R.id.tvTafseer as tafseerText, so both names refer to one view.
        TextView tenlinesText = findViewById(R.id.tvTafseer);
        tenlinesText.setText("Exciting News! Tafseer will soon be available in multiple languages. We are launching online Quran classes from Qaidah to Alim, absolutely free. Join now to choose your preferred language and have a teacher guide you in your language. Stay tuned for updates!");
        // A TextView set to marquee ellipsizing only scrolls while it is selected.
        tafseerText.setSelected(true);
    }
}
