// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError, under the name the app's callback uses.
// The callback only needs to know that the load failed, so it carries no code or message.
package request;

public final class LoadFailure {
}
