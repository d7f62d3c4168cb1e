/*
 * Does one of two jobs for the qibla_direction screen, chosen by type. Type 0 resets the found
 * state: it shows the clock hand again, slides out and hides the qibla overlay, and hides the
 * prayer message. Any other type obtains the camera provider and binds a back-camera preview to
 * the camera_view PreviewView.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.zalvarex.quranparawise1_30.R;
import com.zalvarex.quranparawise1_30.qibla_direction;

import java.util.concurrent.ExecutionException;

public final class QiblaTask implements Runnable {

    public final int type;
    public final qibla_direction host;

    public QiblaTask(qibla_direction host , int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                host.isQiblaFound = false;
                host.clockHand.setVisibility(View.VISIBLE);
                Animation slideOut = AnimationUtils.loadAnimation(host, R.anim.slide_out);
                host.qiblaOverlay.startAnimation(slideOut);
                host.qiblaOverlay.setVisibility(View.GONE);
                host.prayerMessage.setVisibility(View.GONE);
                break;
            default:
                try {
                    // get() blocks until the provider future completes; if it fails or is
                    // interrupted, control goes to the catch below.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) ProcessCameraProvider.getInstance(host).get();
                    PreviewView previewView = host.findViewById(R.id.camera_view);
                    Preview preview = new Preview.Builder().build();
                    CameraSelector selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    // The surface provider links the Preview's frames to the on-screen
                    // PreviewView.
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    cameraProvider.unbindAll();
                    // bindToLifecycle ties the preview to host's lifecycle, so the camera starts
                    // and stops along with the activity. unbindAll() runs before it.
                    cameraProvider.bindToLifecycle(host, selector, preview);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure only the stack trace is printed, and no preview is bound.
                    e.printStackTrace();
                }
        }
    }

}
