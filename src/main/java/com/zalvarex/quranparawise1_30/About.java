/*
 * Activity that shows pages 1011 through 1019 in the layout's PageCurlView; it also builds a
 * LastReadPageDbHelper for itself, and its onPause and onDestroy only call through to the
 * superclass.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LastReadPageDbHelper;

public class About extends AppCompatActivity {


    public PageCurlView pageCurlView;
  

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);


        LastReadPageDbHelper dbHelper = new LastReadPageDbHelper(this);


            pageCurlView = findViewById(R.id.pageCurlView);
            dbHelper = new LastReadPageDbHelper(this); // Initialize the database helper
            // The range is passed as fixed numbers; nothing here reads a saved page from the
            // helper.
            pageCurlView.loadPages(1011, 1019);

    }
    
    

    @Override
    public final void onDestroy() {
        super.onDestroy();
      

    }
    
    @Override
    public final void onPause() {
      super.onPause();
    
    
    }
}
