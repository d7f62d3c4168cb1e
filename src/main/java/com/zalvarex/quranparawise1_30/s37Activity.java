/*
 * A tap counter: each press of counterButton adds one, shows the count and plays a short
 * shrink-and-restore animation. resetButton appears once the count reaches 1 and hides again when
 * resetCounter sets the count back to 0.
 */
package com.zalvarex.quranparawise1_30;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class s37Activity extends AppCompatActivity {

    public int counter = 0;
    public Button counterButton, resetButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s37); // Set the layout first

        counterButton = findViewById(R.id.counterButton);
        resetButton = findViewById(R.id.resetButton);

        // Initially hide the reset button
        resetButton.setVisibility(View.GONE);
    }

    /**
     * Has the signature a layout onClick attribute requires; nothing in this class registers it as
     * a listener.
     */
    public void incrementCounter(View view) {
        counter++;
        counterButton.setText(String.valueOf(counter));

        // Apply a scaling animation when the counterButton is clicked
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(counterButton, "scaleX", 0.9f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(counterButton, "scaleY", 0.9f);
        scaleDownX.setDuration(100);
        scaleDownY.setDuration(100);
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(counterButton, "scaleX", 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(counterButton, "scaleY", 1f);
        scaleUpX.setDuration(100);
        scaleUpY.setDuration(100);

        AnimatorSet scaleAnim = new AnimatorSet();
        // Both axes shrink to 0.9 together over 100 ms, then each grows back to 1 after its own
        // shrink, giving 200 ms in all.
        scaleAnim.play(scaleDownX).with(scaleDownY);
        scaleAnim.play(scaleUpX).after(scaleDownX);
        scaleAnim.play(scaleUpY).after(scaleDownY);
        scaleAnim.start();

        // Show the reset button after the first press
        if (counter == 1) {
            // Only the step from 0 to 1 shows the button, and later presses leave it visible.
            resetButton.setVisibility(View.VISIBLE);
        }
    }

    public void resetCounter(View view) {
        // Clearing the count also hides the button, so the next press shows it again.
        counter = 0;
        counterButton.setText(String.valueOf(counter));

        // Hide the reset button when the counter is reset
        resetButton.setVisibility(View.GONE);
    }
}
