// Stands in for Google Mobile Ads' MediaContent (unserved): the media of a native ad; its callers use the type only.
package app.media;

public interface AdMediaContent {
}
