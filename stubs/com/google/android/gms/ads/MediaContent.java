// Stands in for Google Mobile Ads' MediaContent (unserved): the media of a native ad; its callers use the type only.
package com.google.android.gms.ads;

public interface MediaContent {
}
