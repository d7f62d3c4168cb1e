/*
 * Handles the search screen's ayah request. On success it expects a "data" array of at least three
 * editions and fills the ayah, English and Urdu texts from the "text" fields of the first three
 * entries, then reveals the results. With fewer entries the three fields are cleared, but the
 * results area is still shown. A parse error or a network failure hides the spinner and shows a
 * toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalvarex.quranparawise1_30.SearchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the search request's outcome: onErrorResponse when the request fails, and onResponse
 * with the JSON response.
 */
public final class SearchResultCallback implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Screen whose progress bar, scroll view and text views both callbacks update; Volley delivers
     * these callbacks on the main thread.
     */
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The spinner is hidden before the toast so it does not keep spinning after a failure.
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Please once Check Your Internet Connection And try Again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        try {
            JSONArray editions = jsonObject.getJSONArray("data");
            // Entries are read by position: index 0 is the ayah, 1 English and 2 Urdu. An array of
            // two entries takes the clearing path below.
            if (editions.length() >= 3) {
                JSONObject ayahEdition = editions.getJSONObject(0);
                JSONObject englishEdition = editions.getJSONObject(1);
                JSONObject urduEdition = editions.getJSONObject(2);
                String ayah = ayahEdition.getString("text");
                String english = englishEdition.getString("text");
                String urdu = urduEdition.getString("text");
                activity.ayahText.setText(ayah);
                activity.englishText.setText("English: " + english);
                activity.urduText.setText("Urdu: " + urdu);
                // The Hindi line is a fixed notice regardless of the response.
                activity.hindiText.setText("\u0915\u0941\u0930\u093e\u0928\u0940 \u0906\u092f\u0924 \u0914\u0930 \u0924\u092b\u0938\u0940\u0930 \u091c\u0932\u094d\u0926 \u0939\u0940 \u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u094b\u0902\u0917\u0947\u0964 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u091a\u0947\u0915 \u0915\u0930\u0924\u0947 \u0930\u0939\u0947\u0902\u0964");
                // Selecting the view is what starts a marquee scroll if the layout sets one.
                activity.hindiText.setSelected(true);
                activity.progressBar.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
                return;
            }
            // With fewer than three editions, earlier results are blanked rather than left over
            // from a previous search.
            activity.ayahText.setText("");
            activity.englishText.setText("");
            activity.urduText.setText("");
            activity.hindiText.setText("\u0915\u0941\u0930\u093e\u0928\u0940 \u0906\u092f\u0924 \u0914\u0930 \u0924\u092b\u0938\u0940\u0930 \u091c\u0932\u094d\u0926 \u0939\u0940 \u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u094b\u0902\u0917\u0947\u0964 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u091a\u0947\u0915 \u0915\u0930\u0924\u0947 \u0930\u0939\u0947\u0902\u0964");
            activity.hindiText.setSelected(true);
            activity.progressBar.setVisibility(View.GONE);
            activity.scrollView.setVisibility(View.VISIBLE);
            return;
        }
        catch (JSONException e) {
            // A missing "data" or "text" key throws JSONException and ends here, leaving the
            // results area as it was.
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, "Error parsing data", Toast.LENGTH_SHORT).show();
        }
    }

}
