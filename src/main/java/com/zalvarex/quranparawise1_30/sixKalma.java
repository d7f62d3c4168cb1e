package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import androidx.emoji2.text.s_2;

import com.github.barteksc.pdfviewer.PDFView;

import e.n_2;

import f4.e_2;

import java.io.File;

public class sixKalma extends n_2  {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_kalma);

        // The asset is named by the plain file name "66.pdf". Renaming the asset means changing
        // the name here too.
        PDFView pdfView = findViewById(R.id.pdfView66);
// Load the PDF from the app's assets
        new e_2(pdfView, new s_2("66.pdf")).a();

        new File(getAssets() + "/66.pdf").exists();


    }
}
