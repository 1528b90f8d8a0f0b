/*
 * A text view that styles or links its text once, in the constructor, by a linkType attribute read
 * from XML, with link color from linkColor or else ColorRes.linkDefault. ALL underlines, bolds and
 * colors the whole text. PARTIAL turns marked parts into bold callback links through
 * TextLinkHelper, and OPTIONAL and WEB set autolink masks. PARTIAL link clicks reach the listener
 * given to setLinkClickListener, looked up at click time. setLinkedText replaces the text with
 * TextLinkHelper.linkify output and takes a different listener type.
 */
package tv.every.delishkitchen.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.recipe2.LinkClickListener;
import app.recipe2.LinkType;

import res.ColorRes;
import res.StyleableRes;

import app.curation2.LinkSpan;

import app.core.TextLinkHelper;

public final class LinkedTextView extends AppCompatTextView {
    /**
     * Link color, not the touch highlight; the constructor sets that separately from
     * ColorRes.linkHighlight.
     */
    private final int highlightColor;
    /**
     * Null until setLinkClickListener is called; PARTIAL link clicks are dropped while it is null.
     */
    private LinkClickListener linkClickListener;
    /**
     * Code of a LinkType; a value matching none of the four known codes leaves the text unstyled.
     */
    private final int linkType;

    public LinkedTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attributeSet for null and bit 4 swaps defStyleAttr for 0. The
        // two-argument constructor passes 4, so it ends with defStyleAttr 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void applyPartialLinks() {
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        // Uses the text present when this runs, which in the constructor is whatever super
        // construction set; later setText calls are not relinked by this class.
        CharSequence text = getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        // forwards the clicked annotation to the link click listener, if one is set
        final class AnnotationClickHandler extends Lambda implements Function1 {
            AnnotationClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object annotation) {
                handleAnnotation((String) annotation);
                return Unit.INSTANCE;
            }

            public final void handleAnnotation(String annotation) {
                Intrinsics.checkNotNullParameter(annotation, "annotation");
                // Read at click time rather than captured, so a listener set after construction
                // still gets the clicks.
                LinkClickListener listener = LinkedTextView.getLinkClickListener(LinkedTextView.this);
                if (listener != null) {
                    listener.onLinkClicked(annotation);
                }
            }
        }
        // Links get highlightColor and a bold face; the handler turns each clicked annotation
        // string into a listener call.
        textLinkHelper.setCallbackLinks(this, text, new AnnotationClickHandler(), this.highlightColor, Typeface.DEFAULT_BOLD);
    }

    private final void applyWebLinks() {
        // Only web addresses become links.
        setAutoLinkMask(Linkify.WEB_URLS);
        setLinkTextColor(this.highlightColor);
    }

    /**
     * Static accessor that lets the nested click handler read the private listener field.
     */
    public static final LinkClickListener getLinkClickListener(LinkedTextView linkedTextView) {
        return linkedTextView.linkClickListener;
    }

    private final void applyOptionalLinks() {
        // Web URLs, email addresses, phone numbers and map addresses.
        setAutoLinkMask(Linkify.ALL);
        setLinkTextColor(this.highlightColor);
    }

    public final void setLinkedText(String targetText, LinkSpan.LinkClickListener listener) {
        Intrinsics.checkNotNullParameter(targetText, "targetText");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // linkify builds spanned text colored with highlightColor; setting it replaces any styling
        // the constructor applied.
        setText(textLinkHelper.linkify(context, targetText, listener, this.highlightColor));
        // LinkMovementMethod is what dispatches taps to clickable spans in a TextView's text.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setLinkClickListener(LinkClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.linkClickListener = listener;
    }

    public LinkedTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public LinkedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attributes are read first because the branch below needs linkType and every style uses
        // highlightColor.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.LinkedTextView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…styleable.LinkedTextView)");
        // Without a linkType attribute the view behaves as ALL.
        this.linkType = typedArray.getInt(StyleableRes.LinkedTextView_linkType, LinkType.ALL.getCode());
        this.highlightColor = typedArray.getColor(StyleableRes.LinkedTextView_linkColor, ContextCompat.getColor(context, ColorRes.linkDefault));
        // Recycled right after both reads; the TypedArray must not be used after this.
        typedArray.recycle();
        // Only one style applies, checked in the order ALL, PARTIAL, OPTIONAL, WEB.
        if (this.linkType == LinkType.ALL.getCode()) {
            applyBoldLinkStyle();
        } else if (this.linkType == LinkType.PARTIAL.getCode()) {
            applyPartialLinks();
        } else if (this.linkType == LinkType.OPTIONAL.getCode()) {
            applyOptionalLinks();
        } else if (this.linkType == LinkType.WEB.getCode()) {
            applyWebLinks();
        }
        // Sets TextView's selection highlight color from ColorRes.linkHighlight for every
        // linkType, including unmatched ones.
        setHighlightColor(ContextCompat.getColor(context, ColorRes.linkHighlight));
    }

    private final void applyBoldLinkStyle() {
        // The builder is empty here, so styleStart, underlineStart and colorStart are all 0 and
        // every span covers the whole text. Example: the text "Recipe" gets all three spans over 0
        // to 6.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        int styleStart = spannableStringBuilder.length();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        int underlineStart = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.highlightColor);
        int colorStart = spannableStringBuilder.length();
        spannableStringBuilder.append(getText());
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the span, while text
        // appended at the end does not.
        spannableStringBuilder.setSpan(foregroundColorSpan, colorStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(underlineSpan, underlineStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(styleSpan, styleStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Copies into an immutable SpannedString and then into a SpannableString before setting
        // it.
        SpannableString styledText = SpannableString.valueOf(new SpannedString(spannableStringBuilder));
        Intrinsics.checkNotNullExpressionValue(styledText, "valueOf(this)");
        setText(styledText);
    }
}
