/*
 * Takes one location fix and fills Prayer_time from three sources: the platform Geocoder gives the
 * city, one Volley GET gives the prayer times and Hijri date, and another gives the current
 * weather. The three fills finish independently and in any order. Each one calls
 * hideProgressWhenReady, which hides the progress only once the city, prayer and weather texts are
 * all filled, so whichever finishes last takes the progress down.
 */
package location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zalvarex.Prayer_time;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On the first location fix fills Prayer_time's city, prayer times, Hijri date and weather line.
 * Each fill is followed by hideProgressWhenReady.
 */
public final class PrayerLocationListener implements LocationListener {

    public final Prayer_time activity;

    public PrayerLocationListener(Prayer_time activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Updates were asked for with time and distance 0, so every fix would come here; one is enough.
        activity.locationManager.removeUpdates(this);
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        try {
            // Asks for at most one address; an IOException is only logged, so the web requests
            // below still go out.
            List<Address> addresses = new Geocoder(activity).getFromLocation(lat, lng, 1);
            // The geocoder may find no address; the city then stays empty.
            if (addresses != null && !addresses.isEmpty()) {
                activity.cityNameText.setText(addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            Log.e("PrayerLocationListener", "Geocoder failed", e);
        }
        activity.hideProgressWhenReady();

        // A new Volley queue is made for each fix; Volley delivers responses on the main thread,
        // so the lambdas can set view text directly.
        RequestQueue queue = Volley.newRequestQueue(activity);
        // Both requests share this listener, so either failure shows the same toast and skips
        // hideProgressWhenReady, which leaves the progress up.
        Response.ErrorListener onError = error -> Toast.makeText(activity, "Please once Check Your Internet Connection And try Again", Toast.LENGTH_SHORT).show();
        // The coordinates are joined in through Double.toString, for example 21.4225 and 39.8262.
        queue.add(new JsonObjectRequest(Request.Method.GET, "https://api.aladhan.com/v1/timings?latitude=" + lat + "&longitude=" + lng, null, response -> {
            try {
                JSONObject data = response.getJSONObject("data");
                activity.showPrayerTimes(data.getJSONObject("timings"));
                // For example "14 Ramadan 1446 AH".
                JSONObject hijri = data.getJSONObject("date").getJSONObject("hijri");
                activity.islamicDateText.setText(hijri.getString("day") + " " + hijri.getJSONObject("month").getString("en") + " " + hijri.getString("year") + " AH");
            } catch (JSONException e) {
                // A malformed reply leaves the fields the parse didn't reach unchanged, and the
                // progress check below still runs.
                e.printStackTrace();
            }
            activity.hideProgressWhenReady();
        }, onError));
        queue.add(new JsonObjectRequest(Request.Method.GET, "https://api.open-meteo.com/v1/forecast?latitude=" + lat + "&longitude=" + lng + "&current_weather=true", null, response -> {
            try {
                JSONObject weather = response.getJSONObject("current_weather");
                // getDouble values print through Double.toString, so a temperature of 0 shows as
                // "Temperature: 0.0°C, Wind: 0.0 km/h".
                activity.weatherReportText.setText("Temperature: " + weather.getDouble("temperature") + "\u00b0C, Wind: " + weather.getDouble("windspeed") + " km/h");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.hideProgressWhenReady();
        }, onError));
    }

}
