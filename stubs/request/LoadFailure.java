// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError, under the name the app's callback uses.
package request;

public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
