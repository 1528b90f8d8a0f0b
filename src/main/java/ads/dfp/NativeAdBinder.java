/*
 * Fills a NativeAdView from a NativeAd and registers each asset view with it. For the icon,
 * headline, call to action, advertiser and body it finds the view by id and copies the asset only
 * when both the view and the asset exist. It then registers that view, or null when the layout
 * lacks it. setNativeAd comes last, after every asset view has been registered.
 */
package ads.dfp;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import tv.every.delishkitchen.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdBinder {
    public static final void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        Intrinsics.checkNotNullParameter(nativeAd, "<this>");
        Intrinsics.checkNotNullParameter(nativeAdView, "adView");
        // The media view is registered as found; a layout without ad_media passes null.
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        ImageView iconView = (ImageView) nativeAdView.findViewById(R.id.ad_icon);
        TextView bodyView = null;
        // A missing icon asset leaves the view's old image in place, yet the view is still
        // registered.
        if (iconView != null) {
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon != null) {
                Drawable drawable = icon.getDrawable();
                if (drawable != null) {
                    iconView.setImageDrawable(drawable);
                }
            }
        } else {
            iconView = null;
        }
        nativeAdView.setIconView(iconView);
        TextView headlineView = (TextView) nativeAdView.findViewById(R.id.ad_headline);
        if (headlineView != null) {
            String headline = nativeAd.getHeadline();
            if (headline != null) {
                headlineView.setText(headline);
            }
        } else {
            headlineView = null;
        }
        nativeAdView.setHeadlineView(headlineView);
        TextView callToActionView = (TextView) nativeAdView.findViewById(R.id.ad_call_to_action);
        if (callToActionView != null) {
            String callToAction = nativeAd.getCallToAction();
            if (callToAction != null) {
                callToActionView.setText(callToAction);
            }
        } else {
            callToActionView = null;
        }
        nativeAdView.setCallToActionView(callToActionView);
        TextView advertiserView = (TextView) nativeAdView.findViewById(R.id.ad_advertiser);
        if (advertiserView != null) {
            // The same rule holds for text: a null asset leaves the previous text while the view
            // stays registered.
            if (nativeAd.getAdvertiser() != null) {
                advertiserView.setText(nativeAd.getAdvertiser());
            }
        } else {
            advertiserView = null;
        }
        nativeAdView.setAdvertiserView(advertiserView);
        TextView bodyTextView = (TextView) nativeAdView.findViewById(R.id.ad_body);
        if (bodyTextView != null) {
            if (nativeAd.getBody() != null) {
                bodyTextView.setText(nativeAd.getBody());
            }
            bodyView = bodyTextView;
        }
        nativeAdView.setBodyView(bodyView);
        // Runs only after all asset views above are registered on the ad view.
        nativeAdView.setNativeAd(nativeAd);
    }
}
