/*
 * Clickable text span that hands its URL to a listener on tap and draws its text bold in a link
 * color. The span only forwards the URL; what happens with it is up to the listener. A color of 0
 * means the theme's link color is resolved from the stored context each time the span is drawn.
 */
package app.curation2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import theme.ColorParams;

public final class LinkSpan extends ClickableSpan {

    public interface LinkClickListener {
        void onLinkClick(String url);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    private final int color;
    private final Context context;
    private final LinkClickListener listener;
    private final String linkUrl;

    public LinkSpan(Context context, LinkClickListener listener, String linkUrl, int color) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
        this.context = context;
        this.listener = listener;
        this.linkUrl = linkUrl;
        this.color = color;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is checked but not forwarded; the listener gets only the URL given at
        // construction.
        listener.onLinkClick(linkUrl);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // Calling super first lets ClickableSpan apply its default link color and underline; the
        // color is then overridden below while the underline stays.
        super.updateDrawState(textPaint);

        int textColor = this.color;
        // Zero is the "no color given" case, so the theme link color is looked up; a caller
        // passing fully transparent black (also 0) gets the link color too.
        if (textColor == 0) {
            textColor = ContextCompat.getColor(this.context, ColorParams.linkColor);
        }
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
