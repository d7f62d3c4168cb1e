/*
 * Receives the outcome of an interstitial ad load and stores or clears that ad on one of nine host
 * activities, chosen by kind. On success, onAdLoaded passes every ad to setAd. For kinds 1 to 8
 * and the default, setAd casts target to the matching activity class and writes its interstitialAd
 * field. Kind 0 instead attaches a full-screen content callback built from this object. On failure
 * the same field is set to null, and kinds 2 and 3 also show a short toast. The kind must match
 * the runtime class of target, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.zalvarex.quranparawise1_30.s1Activity;
import com.zalvarex.quranparawise1_30.s2Activity;
import com.zalvarex.quranparawise1_30.s3Activity;
import com.zalvarex.quranparawise1_30.s4Activity;
import com.zalvarex.quranparawise1_30.s5Activity;
import com.zalvarex.quranparawise1_30.s6Activity;
import com.zalvarex.quranparawise1_30.s7Activity;
import com.zalvarex.quranparawise1_30.s8Activity;
import com.zalvarex.quranparawise1_30.s9Activity;

public final class AdLoadCallback2 extends InterstitialAdLoadCallback {
    /**
     * Host activity whose interstitialAd field is written or cleared. It is cast to a concrete
     * class in every branch except kind 0.
     */
    public final AppCompatActivity target;
    /**
     * Selects the branch in all three methods. 0 never touches target, 1 to 8 map to s1Activity
     * through s8Activity, and any other value, including 9, negatives or anything above 9, falls
     * to s9Activity.
     */
    public final int kind;

    public AdLoadCallback2(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch(this.kind){
            // Kind 0 never stores an ad on a host, so there is no field to clear and target is not
            // cast.
            case 0 : break;
            case 1: {
                s1Activity s1 = (s1Activity)this.target;
                s1.interstitialAd=null;
                break;
            }
            case 2: {
                s2Activity s = (s2Activity)this.target;
                s.interstitialAd = null;
                // Only kinds 2 and 3 tell the user about the failure; the other kinds clear the
                // field silently.
                Toast.makeText(s, "Failed to load interstitial ad.", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3 :{
                s3Activity s3 =(s3Activity)this.target;
                s3.interstitialAd=null;
                (Toast.makeText(s3, "Failed to load interstitial ad.", Toast.LENGTH_SHORT)).show();
                break;
            }
            case 4 : {
                s4Activity s4=(s4Activity) this.target;
                s4.interstitialAd = null;
                break;
            }
            case 5 : {
                s5Activity s5=(s5Activity)this.target;
                s5.interstitialAd=null;
                break;
            }

            case 6: {
                s6Activity s6 = (s6Activity)this.target;
                s6.interstitialAd = null;
                break;
            }

            case 7: {
                s7Activity s7 = (s7Activity)this.target;
                s7.interstitialAd = null;
                break;
            }

            case 8: {
                s8Activity s8 = (s8Activity)this.target;
                s8.interstitialAd =null;
                break;
            }

            // Reached for 9 and for every value not matched above, so an unexpected kind still
            // casts target to s9Activity.
            default: {
                s9Activity s9 = (s9Activity)this.target;
                s9.interstitialAd = null;
                break;
            }

        }
    }

    /**
     * Every kind passes the loaded ad to setAd.
     */
    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        switch(this.kind){
            case 0:{
                setAd(loaded);
                break;
            }
            case 1: {
                setAd(loaded);
                break;
            }
            case 2:{
                setAd(loaded);
                break;
            }
            case 3 :{
                setAd(loaded);
                break;
            }
            case 4:{
                setAd(loaded);
                break;
            }
            case 5 :{
                setAd(loaded);
                break;
            }
            case 6:{
                setAd(loaded);
                break;
            }
            case 7 :{
                setAd(loaded);
                break;
            }
            case 8: {
                setAd(loaded);
                break;
            }
            default: {
                setAd(loaded);
                break;
            }
        }

    }
    /**
     * Kind 0 does not store the ad. It gives the ad an AdDonationEventHandler with kind 1. Other
     * kinds overwrite the host's interstitialAd, replacing any earlier one.
     */
    public final void setAd(InterstitialAd ad){
        switch(this.kind){
            case 0:{
                // The new handler is given this callback rather than target, so this path performs
                // no cast and works for any target class.
                ad.setFullScreenContentCallback(new AdDonationEventHandler(this,1));
                break;
            }
            case 1: {
                s1Activity s1=(s1Activity)this.target;
                s1.interstitialAd = ad;
                break;
            }
            case 2: {
                s2Activity s=(s2Activity)this.target;
                s.interstitialAd=ad;
                break;
            }
            case 3: {
                s3Activity s3 =(s3Activity)this.target;
                s3.interstitialAd = ad;
                break;
            }
            case 4: {
                s4Activity s4=(s4Activity)this.target;
                s4.interstitialAd = ad;
                break;
            }
            case 5 : {
                s5Activity s5 = (s5Activity)this.target;
                s5.interstitialAd = ad;
                break;
            }
            case 6: {
                s6Activity s6 = (s6Activity)this.target;
                s6.interstitialAd = ad;
                break;
            }
            case 7: {
                s7Activity s7=(s7Activity)this.target;
                s7.interstitialAd = ad;
                break;
            }
            case 8: {
                s8Activity s8=(s8Activity)this.target;
                s8.interstitialAd = ad;
                break;
            }
            // Like onAdFailedToLoad, every unmatched kind writes to s9Activity, so target must be
            // one for those values.
            default: {
                s9Activity s9 = (s9Activity)this.target;
                s9.interstitialAd = ad;
                break;
            }

        }
    }
}
