package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ViewClickHandler;

/**
 * Shows a screen with a download button and a message view that starts hidden. The click handler
 * gets this activity and the value 3.
 */
public class tenlines extends AppCompatActivity {
/**
 * Public so that code given this activity can reach the message view.
 */
public TextView messageView;

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tenlines);

    Button downloadButton = findViewById(R.id.btn_download);
    messageView = findViewById(R.id.tv_message);
    // GONE takes the message out of the layout entirely until something makes it visible again.
    messageView.setVisibility(android.view.View.GONE);
    downloadButton.setOnClickListener(new ViewClickHandler(this,3));
}
}
