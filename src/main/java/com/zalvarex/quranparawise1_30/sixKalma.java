package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows the bundled asset 66.pdf in a PDFView as soon as the screen is created. The screen has no
 * other interaction.
 */
public class sixKalma extends AppCompatActivity  {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_kalma);

        PDFView pdfView = findViewById(R.id.pdfView66);
// Load the PDF from the app's assets
        pdfView.fromAsset("66.pdf").load();

        new File(getAssets() + "/66.pdf").exists();


    }
}
