package app.media;

// Stands in for Google Mobile Ads' MediaContent (unserved): the media of a native ad; its callers use the type only.
public interface AdMediaContent {
}
