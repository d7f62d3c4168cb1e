/*
 * Activity that opens a fixed web page in a WebView when the device reports a network connection,
 * and otherwise shows a centered custom toast asking the user to turn on Wi-Fi or mobile data.
 * When online, JavaScript is enabled and a HeaderHidingWebViewClient built with this activity
 * handles the page. When offline, the toast layout is animated in.
 */
package com.zalvarex.quranparawise1_30;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.HeaderHidingWebViewClient;
import app.callbacks.ToastFadeOutTask;

public class LearnQuranActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_quran);

        webView = findViewById(R.id.webView);

        // Check for internet connectivity
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and an absent active network both yield null, and either
        // one sends control to the offline branch.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;

        // isConnectedOrConnecting is also true while a connection is still being set up, so the
        // page load can start before the network is usable.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Internet is available
            webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript for WebView
            webView.loadUrl("https://tanzil.net/#2:1");

            // Set custom WebViewClient
            webView.setWebViewClient(new HeaderHidingWebViewClient(this));
        } else {
            // Internet is not available
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.toast_root));

            TextView text = layout.findViewById(R.id.toast_text);
            text.setText("No internet connection. Please turn on your Wi-Fi or Mobile data.");

            Toast toast = new Toast(getApplicationContext());
            // LENGTH_LONG is the platform's long display time, independent of the alpha fade
            // applied to the layout below.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Starts fully transparent and fades in over 300 ms. ToastFadeOutTask runs only after the fade ends
            // and receives the layout, the toast and 2000.
            layout.setAlpha(0f);
            layout.animate().alpha(1f).setDuration(300).withEndAction(new ToastFadeOutTask(layout, toast, 2000));
        }
    }
}
