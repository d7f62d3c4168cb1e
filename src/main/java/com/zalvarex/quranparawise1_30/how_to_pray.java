package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * how_to_pray is an activity that displays a PDF guide on how to pray namaz.
 */
public class how_to_pray extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_pray);
        PDFView pdfView = findViewById(R.id.prayerguide);
        // Renders p40.pdf from the app's assets folder.
        pdfView.fromAsset("p40.pdf").load();
    }
}
