/*
 * Displays the bundled asset 31.pdf in a PDFView, then logs whether that asset can be opened.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

public class s31Activity extends AppCompatActivity {

    public PDFView pdfView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_s31); // Set the layout first

        pdfView = findViewById(R.id.pdfView31);

        String tag = "s31Activity";

        String pdfFileName = "31.pdf";

        pdfView.fromAsset(pdfFileName)



                .load();

        if (pdfView != null) {
            Log.d(tag, "PDFView initialized successfully.");
        } else {
            Log.e(tag, "Failed to initialize PDFView.");
        }

        // Check if the PDF file exists in the assets
        boolean exists;
        // Opening the asset tests whether it exists: try-with-resources closes the stream at once,
        // and an IOException counts as missing. The result is only logged, because the viewer has
        // already been asked to load the file.
        try (InputStream stream = getAssets().open(pdfFileName)) {
            exists = true;
        } catch (IOException e) {
            exists = false;
        }
        if (exists) {
            Log.d(tag, "PDF file exists.");
        } else {
            Log.e(tag, "PDF file does not exist.");
        }
    }
}
