package ads.dfp;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import tv.every.delishkitchen.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies NativeAd assets into a NativeAdView layout. Each asset view is optional by id, and a
 * missing one is registered as null.
 */
public abstract class NativeAdBinder {
    public static final void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        Intrinsics.checkNotNullParameter(nativeAd, "<this>");
        Intrinsics.checkNotNullParameter(nativeAdView, "adView");
        // The media view is found by id and registered even when the lookup returns null.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        ImageView imageView = (ImageView) nativeAdView.findViewById(R.id.ad_icon);
        TextView bodyView = null;
        if (imageView != null) {
            NativeAd.Image icon = nativeAd.getIcon();
            // When an asset is absent, its view keeps whatever it showed before. A reused layout
            // can therefore show stale content.
            if (icon != null) {
                Drawable drawable = icon.getDrawable();
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        } else {
            imageView = null;
        }
        nativeAdView.setIconView(imageView);
        TextView textView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        if (textView != null) {
            String headline = nativeAd.getHeadline();
            if (headline != null) {
                textView.setText(headline);
            }
        } else {
            textView = null;
        }
        nativeAdView.setHeadlineView(textView);
        TextView textView2 = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
        if (textView2 != null) {
            String callToAction = nativeAd.getCallToAction();
            if (callToAction != null) {
                textView2.setText(callToAction);
            }
        } else {
            textView2 = null;
        }
        nativeAdView.setCallToActionView(textView2);
        TextView textView3 = (TextView) nativeAdView.findViewById(R.id.ad_advertiser);
        if (textView3 != null) {
            if (nativeAd.getAdvertiser() != null) {
                textView3.setText(nativeAd.getAdvertiser());
            }
        } else {
            textView3 = null;
        }
        nativeAdView.setAdvertiserView(textView3);
        TextView textView4 = (TextView) nativeAdView.findViewById(R.id.ad_body);
        if (textView4 != null) {
            if (nativeAd.getBody() != null) {
                textView4.setText(nativeAd.getBody());
            }
            bodyView = textView4;
        }
        nativeAdView.setBodyView(bodyView);
        // The ad is set only after every asset view is registered, because the SDK ties the ad to
        // the views registered at that moment.
        nativeAdView.setNativeAd(nativeAd);
    }
}
