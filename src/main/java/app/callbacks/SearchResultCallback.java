package app.callbacks;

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

    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 8 is View.GONE. The spinner is hidden before the toast so it does not keep spinning
        // after a failure.
        activity.progressBar.setVisibility(8);
        Toast.makeText(activity, (CharSequence)"Please once Check Your Internet Connection And try Again", (int)0).show();
    }

    @Override
    public final void onResponse(JSONObject jsonObject) {
        JSONObject jsonObject1 = (JSONObject) jsonObject;
        final int ZERO = SearchActivity.ZERO;
        try {
            JSONArray jSONArray = jsonObject1.getJSONArray("data");
            // At least three entries are needed. Entry 0 fills the ayah text, entry 1 the English
            // line and entry 2 the Urdu line. Any further entries are ignored.
            if (jSONArray.length() >= 3) {
                JSONObject jSONObject = jSONArray.getJSONObject(0);
                JSONObject jSONObject2 = jSONArray.getJSONObject(1);
                JSONObject jSONObject3 = jSONArray.getJSONObject(2);
                String string = jSONObject.getString("text");
                String string2 = jSONObject2.getString("text");
                String string3 = jSONObject3.getString("text");
                activity.ayahText.setText((CharSequence)string);
                activity.englishText.setText((CharSequence)("English: " + string2));
                activity.urduText.setText((CharSequence)("Urdu: " + string3));
                // This fixed text does not come from the response. It is set on every successful
                // parse, whether or not entries were found.
                activity.hindiText.setText((CharSequence)"\u0915\u0941\u0930\u093e\u0928\u0940 \u0906\u092f\u0924 \u0914\u0930 \u0924\u092b\u0938\u0940\u0930 \u091c\u0932\u094d\u0926 \u0939\u0940 \u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u094b\u0902\u0917\u0947\u0964 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u091a\u0947\u0915 \u0915\u0930\u0924\u0947 \u0930\u0939\u0947\u0902\u0964");
                // A marquee-ellipsized TextView scrolls only while it is selected.
                activity.hindiText.setSelected(true);
                activity.progressBar.setVisibility(8);
                activity.scrollView.setVisibility(0);
                return;
            }
            // With fewer than three entries, the fields are cleared so that an earlier result is
            // not left showing, and the panel is still made visible.
            activity.ayahText.setText((CharSequence)"");
            activity.englishText.setText((CharSequence)"");
            activity.urduText.setText((CharSequence)"");
            activity.hindiText.setText((CharSequence)"\u0915\u0941\u0930\u093e\u0928\u0940 \u0906\u092f\u0924 \u0914\u0930 \u0924\u092b\u0938\u0940\u0930 \u091c\u0932\u094d\u0926 \u0939\u0940 \u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u094b\u0902\u0917\u0947\u0964 \u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0921\u0947\u091f \u091a\u0947\u0915 \u0915\u0930\u0924\u0947 \u0930\u0939\u0947\u0902\u0964");
            activity.hindiText.setSelected(true);
            activity.progressBar.setVisibility(8);
            activity.scrollView.setVisibility(0);
            return;
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
            activity.progressBar.setVisibility(8);
            Toast.makeText(activity, (CharSequence)"Error parsing data", (int)0).show();
        }
    }

}
