/*
 * Turns the annotated spans in a TextView's text into tappable links that open the membership
 * terms or privacy pages through the app router. Construction reads a link color and a bold flag
 * from the view's styled attributes. It then copies every Annotation span range from the original
 * text onto a new builder as a LinkClickableSpan, and sets the builder back as the text. On a tap,
 * each span looks at its annotation value to choose the URL. It also repaints its range with the
 * configured color and weight.
 */
package tv.every.delishkitchen.ui.top.premium

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppConfig
import navigation.AppRouter
import org.koin.core.component.KoinComponent
import tv.every.delishkitchen.R

/**
 * プレミアムメンバーシップの規約のリンク付きテキスト
 */
class PremiumLinkClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : TextView(context, attrs, defStyleAttrs), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens on the first link tap rather than at
     * construction.
     */
    private val router: AppRouter by lazy { getKoin().get() }

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PremiumLinkClickableTextView
            )

        // Index 1 of the styleable holds the link color; if the attribute is absent, the color
        // falls back to R.color.text_link.
        val linkColor = typedArray.getColor(
            1,
            ContextCompat.getColor(
                context,
                R.color.text_link
            )
        )
        val linkFontStyle = typedArray.getBoolean(
            0,
            false
        )

        // Safe to recycle here because both values were already copied into locals.
        typedArray.recycle()

        // Without LinkMovementMethod, taps never reach the ClickableSpan.onClick handlers.
        movementMethod = LinkMovementMethod.getInstance()
        val ss = SpannableStringBuilder(text)
        // The cast expects the text set from attributes to be a SpannableString; annotations are
        // read from it, while new spans go onto the separate builder ss.
        val spannable = text as SpannableString
        spannable
            .getSpans(0, spannable.length, Annotation::class.java)
            .forEach { annotation ->
                val spanStart = spannable.getSpanStart(annotation)
                val spanEnd = spannable.getSpanEnd(annotation)
                // The link span covers exactly the range of its Annotation, so the annotation's
                // tagged substring becomes the link.
                ss.setSpan(
                    LinkClickableSpan(annotation, this, context, linkColor, linkFontStyle),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        setText(ss)
    }

    private class LinkClickableSpan(
        private val annotation: Annotation,
        private val view: PremiumLinkClickableTextView,
        private val context: Context,
        private val linkColor: Int,
        private val linkFontStyle: Boolean,
    ) : ClickableSpan() {
        override fun onClick(textView: View) {
            // Only the values "term" and "policy" open a page; any other annotation value makes
            // the tap do nothing.
            when (annotation.value) {
                "term" -> {
                    view.router.openWithScheme(context, AppConfig.getReportPostGuidelineUrl(), null)
                }
                "policy" -> {
                    view.router.openWithScheme(context, AppConfig.getWebviewBaseUrl() + "/privacy", null)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // The super call applies the default link styling first, and the lines below then
            // override its color and typeface.
            super.updateDrawState(ds)
            ds.color = linkColor
            ds.typeface =
                if (linkFontStyle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
