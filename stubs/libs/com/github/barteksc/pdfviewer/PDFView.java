// Stand-in for AndroidPdfViewer's PDFView (no renderer here): reads the asset and counts its pages; draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PDFView extends View {
    // A page object, not the /Pages tree node.
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getPageCount() {
        return pageCount;
    }

    public final class Configurator {
        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * Only counts page objects in the raw bytes; AndroidPdfViewer's load() decodes the
         * document and renders its pages.
         */
        public void load() {
            int count = 0;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                Matcher matcher = PAGE.matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
                while (matcher.find()) {
                    count++;
                }
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load " + assetName, e);
            }
            pageCount = count;
        }
    }
}
