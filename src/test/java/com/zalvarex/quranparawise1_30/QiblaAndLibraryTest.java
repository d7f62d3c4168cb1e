/*
 * Robolectric tests that drive the qibla_direction activity through its permission request,
 * location fixes and synthetic sensor events, then check its views, the camera binding and the
 * registered location listeners; the same class also calls several library helpers directly. The
 * face and locate helpers call the activity's sensor and location callbacks directly instead of
 * going through the system services. So the bearing tests work even when no permission was
 * granted. bound() reads the list kept on the instance returned by
 * ProcessCameraProvider.getInstance, and setUp empties it so each test counts only its own camera
 * bindings.
 */
package com.zalvarex.quranparawise1_30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleRegistry;

import app.callbacks.AnimatorUpdateListener;
import app.callbacks.ViewClickHandler;
import app.theme.ThemeOverlays;

import com.bumptech.glide.manager.a_2;
import com.bumptech.glide.manager.d_2;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.i_2;
import com.bumptech.glide.manager.j_2;
import com.bumptech.glide.manager.m_2;
import com.bumptech.glide.manager.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adinternal.MeasurementManager;
import adinternal.MeasurementManagerProxy;
import modules.VersionSource;
import selection.VersionSelection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class QiblaAndLibraryTest {

    /**
     * The Kaaba's coordinates; placing the device at KAABA_LNG makes the qibla bearing exactly 0
     * (from the south) or 180 (from the north), so expected headings are simple numbers.
     */
    static final double KAABA_LAT = 21.4224779, KAABA_LNG = 39.8251832;

    @Before
    public void setUp() throws Exception {
        // Without this, the size checks on bound() could count use cases left by an earlier test.
        bound().clear();
    }

    /** Flat device, field turned to give this azimuth (magnetometer first, so no event sees the old heading). */
    static void face(qibla_direction q, double heading) {
        // The horizontal field of strength 30 is rotated by the heading while the vertical -40
        // stays fixed: heading 0 gives (0, 30), heading 90 gives (-30, about 0).
        double r = Math.toRadians(heading);
        q.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40f}).build());
        // Gravity only along z keeps the device flat, so tilt plays no part in the computed
        // azimuth.
        q.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0f, 0f, 9.81f}).build());
    }

    static void locate(qibla_direction q, double lat, double lng) {
        // The provider name is only a label here, because the fix is passed straight to
        // onLocationChanged.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        q.onLocationChanged(l);
    }

    static int visibility(qibla_direction q, int id) {
        return q.findViewById(id).getVisibility();
    }

    static ShadowActivity.PermissionsRequest request(qibla_direction q) {
        // Returns null when the activity asked for nothing, which the location-off test relies on.
        return shadowOf(q).getLastRequestedPermission();
    }

    static List<?> locationListeners(qibla_direction q) {
        // The list of listeners the shadow LocationManager holds; the first test expects the
        // activity itself to be the only one.
        return shadowOf((LocationManager) q.getSystemService(Context.LOCATION_SERVICE))
                .getRequestLocationUpdateListeners();
    }

    static List<?> bound() throws Exception {
        // Passes a null context; only the shared bound list is read.
        return ProcessCameraProvider.getInstance(null).get().bound;
    }

    @Test
    public void qiblaGrantedStartsCameraAndLocationFollowsHeadingAndShowsOverlay() throws Exception {
        // setup() runs create, start and resume, and the permission request is expected to have
        // been made by then.
        ActivityController<qibla_direction> screen = Robolectric.buildActivity(qibla_direction.class).setup();
        qibla_direction q = screen.get();
        ShadowActivity.PermissionsRequest req = request(q);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        // The order matters: camera, then fine location, then coarse location.
        assertEquals(List.of(perms), List.of(req.requestedPermissions));
        // Granting at the application level before the callback means any permission check made
        // inside the result handler also sees the grants.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(perms);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        q.onRequestPermissionsResult(req.requestCode, perms, granted);
        // Exactly one registration, by the activity, so granting does not register twice.
        assertEquals(List.of(q), locationListeners(q));
        assertEquals(1, bound().size());
        PreviewView preview = q.findViewById(R.id.camera_view);
        // The bound Preview must carry the on-screen PreviewView's surface provider, or the camera
        // image would not reach the screen.
        assertSame(preview.getSurfaceProvider(), ((Preview) bound().get(0)).surfaceProvider);

        // With bearing 0 and heading 90 the two differ by 90 degrees, far outside the match
        // window, so the overlay stays hidden.
        locate(q, 10.0, KAABA_LNG); // due south of the Kaaba: bearing 0
        face(q, 90);
        // 400 ms of idle time lets the hand's rotation animation settle at 90 within half a
        // degree.
        TestSupport.idleFor(400);
        assertEquals(90f, q.findViewById(R.id.clock_hand).getRotation(), 0.5f);
        assertEquals(View.GONE, visibility(q, R.id.qibla_overlay));

        // A heading of 4 lies within 5 degrees of bearing 0, so the match shows at once, with no
        // idling, and the hand is hidden.
        face(q, 4);
        assertEquals(View.GONE, visibility(q, R.id.clock_hand));
        assertEquals(View.VISIBLE, visibility(q, R.id.qibla_overlay));
        TextView message = q.findViewById(R.id.prayer_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Remember Me in your prayers.", message.getText().toString());
        // No new sensor event arrives, yet by 2000 ms the overlay and message are hidden again and
        // the hand is back, so the match display ends on a timer.
        TestSupport.idleFor(2000);
        assertEquals(View.VISIBLE, visibility(q, R.id.clock_hand));
        assertEquals(View.GONE, visibility(q, R.id.qibla_overlay));
        assertEquals(View.GONE, message.getVisibility());

        // Destroying the activity must remove its location listener.
        screen.pause().stop().destroy();
        assertTrue("leaving ends the location updates", locationListeners(q).isEmpty());
    }

    @Test
    public void qiblaLocationOffOnlyToastsAndDenialStartsNothing() throws Exception {
        // Built but not set up, so both providers can be switched off before onCreate runs.
        ActivityController<qibla_direction> c = Robolectric.buildActivity(qibla_direction.class);
        LocationManager lm = (LocationManager) c.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // With every provider off, setup only shows the toast and requests no permission.
        c.setup();
        // The toast uses a custom view, so its text is read from R.id.toast_text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("\ud83d\udd3b Please turn on location to detect Qibla direction.", toast.getText().toString());
        assertNull(request(c.get()));

        // The second activity is expected to see this change, and the network provider alone is
        // enough for it to ask for permissions.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        qibla_direction q = Robolectric.buildActivity(qibla_direction.class).setup().get();
        ShadowActivity.PermissionsRequest req = request(q);
        // Only the camera is denied, and that single denial is expected to start neither location
        // updates nor the camera.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        q.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
        assertTrue(locationListeners(q).isEmpty());
        assertTrue(bound().isEmpty());
    }

    @Test
    public void qiblaBearingAndFiveDegreeMatch() {
        // No permission is ever granted here; the callbacks are invoked directly.
        qibla_direction q = Robolectric.buildActivity(qibla_direction.class).setup().get();
        // Without a location there is no bearing, so even heading 180 shows no match.
        face(q, 180);
        assertEquals("no location, no match", View.GONE, visibility(q, R.id.qibla_overlay));
        locate(q, 50.0, KAABA_LNG); // due north of the Kaaba: bearing 180
        // Heading 186 is 6 degrees from bearing 180, which gives no match, while 176 is 4 degrees
        // away and matches, so the window's edge lies between 4 and 6 degrees.
        face(q, 186);
        assertEquals(View.GONE, visibility(q, R.id.qibla_overlay));
        face(q, 176);
        assertEquals(View.VISIBLE, visibility(q, R.id.qibla_overlay));
    }

    @Test
    public void themeOverlayWrapsOnce() {
        Context app = RuntimeEnvironment.getApplication();
        // The attribute set holds only materialThemeOverlay, pointing at a dark AppCompat overlay.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        // The result is expected to be a ContextThemeWrapper carrying that overlay's style id.
        Context wrapped = ThemeOverlays.wrapWithOverlay(app, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // A context that is already wrapped comes back unchanged, so repeated calls do not stack
        // wrappers.
        assertSame(wrapped, ThemeOverlays.wrapWithOverlay(wrapped, attrs, 0, 0));
        // With no overlay attribute, the original context is returned as is.
        assertSame(app, ThemeOverlays.wrapWithOverlay(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    /**
     * Each callback appends "name.event" to a shared list, so the order of calls across several
     * listeners can be asserted.
     */
    static LifecycleListener recorder(String name, List<String> calls) {
        return new LifecycleListener() {
            public void onDestroy() { calls.add(name + ".onDestroy"); }
            public void onStop() { calls.add(name + ".onStop"); }
            public void onStart() { calls.add(name + ".onStart"); }
        };
    }

    @Test
    public void glideLifecycleAndConnectivityLeftovers() {
        List<String> calls = new ArrayList<>();
        a_2 lifecycle = new a_2();
        LifecycleListener first = recorder("first", calls), second = recorder("second", calls);
        lifecycle.addListener(first);
        // Setting isStarted between the two additions is what makes the first calls expected for
        // the two listeners differ.
        lifecycle.isStarted = true;
        lifecycle.addListener(second);
        assertEquals(List.of("first.onStop", "second.onStart"), calls);
        j_2 owner = new j_2(new m_2());
        // The registry's owner provider returns null; the registry serves only as a map key.
        LifecycleRegistry key = new LifecycleRegistry(() -> null);
        ((Map<Object, Object>) owner.O).put(key, "manager");
        ((Map<Object, Object>) owner.O).put("other", "manager");
        lifecycle.addListener(new i_2(owner, key));
        calls.clear();
        lifecycle.onDestroy(); // tells every listener, and the i_2 drops its entry
        // The two entries are first.onDestroy and second.onDestroy; the i_2 is not a recorder, so
        // it adds nothing to calls.
        assertEquals(2, calls.size());
        // Only the entry under the registry key is removed; the "other" entry survives.
        assertEquals(Map.of("other", "manager"), owner.O);
        calls.clear();
        // A listener added after destruction is expected to receive onDestroy immediately.
        lifecycle.addListener(first);
        assertEquals(List.of("first.onDestroy"), calls);

        Application app = RuntimeEnvironment.getApplication();
        // Expected to hand back the very same system ConnectivityManager the application returns.
        ConnectivityManager cm = (ConnectivityManager) new j_2(null, app).get();
        assertSame(app.getSystemService(Context.CONNECTIVITY_SERVICE), cm);
        // Both use no-op callbacks, because only registration state is checked.
        d_2 a = new d_2(app, connected -> {}), b = new d_2(app, connected -> {});
        u_2 registry = u_2.get(app);
        a.onStart();
        b.onStart();
        assertTrue(registry.isRegistered);
        // Two started instances still share a single network callback.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        a.onStop();
        // Registration stays while b is started and ends only once both have stopped, which also
        // removes the network callback.
        assertTrue(registry.isRegistered);
        b.onStop();
        assertFalse(registry.isRegistered);
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    /**
     * Builds a VersionSource returning fixed local and remote values, so each case below varies
     * only the variant and the two versions.
     */
    static VersionSelection select(int variant, int local, int remote) {
        return new m_2(variant).d(null, "module", new VersionSource() {
            public int b(Context c, String id) { return local; }
            public int c(Context c, String id, boolean staging) { return remote; }
        });
    }

    @Test
    public void glideVersionSelectionBinderAndEquality() {
        // With variant 21, local 7 and remote 3, the expected selection is 1. In every variant,
        // local and remote both 0 give 0.
        assertEquals(1, select(21, 7, 3).selection);
        assertEquals("local unread", 0, select(21, 7, 3).localVersion);
        assertEquals(-1, select(21, 5, 0).selection);
        assertEquals(0, select(21, 0, 0).selection);
        assertEquals(-1, select(24, 3, 3).selection);
        assertEquals(1, select(24, 0, 4).selection);
        assertEquals(0, select(24, 0, 0).selection);
        assertEquals(1, select(18, 2, 2).selection);
        assertEquals(-1, select(18, 5, 0).selection);
        assertEquals(0, select(18, 0, 0).selection);

        m_2 factory = new m_2();
        // A null binder yields null.
        assertNull(factory.a(null));
        Binder local = new Binder();
        MeasurementManager owner = () -> local;
        // attachInterface makes the Binder report owner for that descriptor, and factory.a is
        // expected to return owner itself; a plain Binder is instead wrapped in a
        // MeasurementManagerProxy over that same binder.
        local.attachInterface(owner, "com.google.android.gms.ads.measurement.IMeasurementManager");
        assertSame(owner, factory.a(local));
        Binder remote = new Binder();
        assertSame(remote, ((MeasurementManagerProxy) factory.a(remote)).asBinder());

        com.bumptech.glide.a_2 x = new com.bumptech.glide.a_2(), y = new com.bumptech.glide.a_2();
        // Two fresh instances are equal and hash to 0; equality then follows transitionFactory,
        // and the hash becomes the factory's hash.
        assertEquals(x, y);
        assertEquals(0, x.hashCode());
        x.transitionFactory = factory;
        assertNotEquals(x, y);
        y.transitionFactory = factory;
        assertEquals(x, y);
        assertEquals(factory.hashCode(), y.hashCode());
        assertEquals(x, x.clone());
        assertNotEquals(x, factory);
    }

    @Test
    public void textFieldIconClicksAndFade() {
        Context app = RuntimeEnvironment.getApplication();
        a7.d_2 search = new a7.d_2();
        search.i = new EditText(app);
        search.i.setText("query");
        // Kind 5 on this handler is expected to clear the field's text.
        new ViewClickHandler(search, 5).onClick(search.i);
        assertEquals("", search.i.getText().toString());

        a7.w_2 password = new a7.w_2();
        password.f = new EditText(app);
        password.f.setText("secret");
        // The cursor sits at 3 and is checked after each toggle, so switching the transformation
        // must keep the selection.
        password.f.setSelection(3);
        ViewClickHandler toggle = new ViewClickHandler(password, 7);
        toggle.onClick(password.f);
        assertTrue(password.f.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.f.getSelectionEnd());
        toggle.onClick(password.f);
        assertFalse(password.f.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.f.getSelectionEnd());

        // Kind 4 with a null view is expected to throw.
        assertThrows(RuntimeException.class, () -> new ViewClickHandler(
                new com.google.android.material.datepicker.l_2(), 4).onClick(null));

        a7.l_2 icon = new a7.l_2();
        icon.d = new View(app);
        // Start and end are both 0.4, so the alpha is 0.4 at any fraction; setCurrentFraction
        // triggers the update listener on the spot.
        ValueAnimator fade = ValueAnimator.ofFloat(0.4f, 0.4f);
        fade.addUpdateListener(new AnimatorUpdateListener(icon, 1));
        fade.setCurrentFraction(0.5f);
        assertEquals(0.4f, icon.d.getAlpha(), 0.001f);
    }
}
