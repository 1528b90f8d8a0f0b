/*
 * Turns annotation spans in the text inflated from XML into clickable, styled links that open web
 * pages through the injected router. The constructor reads the link color and boldness attributes,
 * copies the current text into a builder, places one ClickableSpan over each annotation's range
 * and sets the builder back as the text. Only text present when the constructor runs is processed,
 * and text set later gets no links.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.koin.core.KoinComponent
import org.koin.core.inject
import tv.every.delishkitchen.core.AppConfig
import tv.every.delishkitchen.core.router.Router

class CouponLinkClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Koin resolves these on first access, which is the first click on a link.
     */
    private val router: Router by inject()
    private val config: AppConfig by inject()

    init {
        // When an attribute is absent, the color falls back to R.color.link_text and bold to
        // false.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CouponLinkClickableTextView)
        val color = a.getColor(
            R.styleable.CouponLinkClickableTextView_linkColor,
            ContextCompat.getColor(context, R.color.link_text)
        )
        val bold = a.getBoolean(R.styleable.CouponLinkClickableTextView_linkBold, false)
        a.recycle()

        // Without LinkMovementMethod the ClickableSpans draw but never receive touches.
        movementMethod = LinkMovementMethod.getInstance()
        val spannableStringBuilder = SpannableStringBuilder(text)
        // Every annotation span of the text becomes a link to the terms or the privacy page.
        (text as SpannableString)
            .getSpans(0, text.length, Annotation::class.java)
            .forEach { annotation ->
                val spanStart = (text as SpannableString).getSpanStart(annotation)
                // The builder holds the same characters as the original text, so these offsets
                // apply to it unchanged.
                val spanEnd = (text as SpannableString).getSpanEnd(annotation)

                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Annotation values other than term and policy are still styled as
                            // links but do nothing when clicked.
                            when (annotation.value) {
                                "term" -> router.openUrl(context, config.termsUrl())
                                "policy" -> router.openUrl(context, "${config.webBaseUrl()}/privacy")
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // super sets the link color and underline; the color is then
                            // overridden while the underline stays.
                            super.updateDrawState(ds)
                            ds.color = color
                            ds.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        }
                    },
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        text = spannableStringBuilder
    }
}
