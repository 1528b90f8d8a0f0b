/*
 * Turns text into styled, clickable or request-ready strings. Markdown-style links become labelled
 * spans, and Annotation spans already on a TextView become click targets that either post a bus
 * event or call a lambda. It also formats numbers, plan keys and truncated text. The injected app
 * config and user prefs are read only by buildUrl, which adds user, device and version data to a
 * URL.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.curation2.LinkSpan
import app.event.EventRelay
import app.event.StringBusEvent
import app.history2.CommonPrefs
import app.menu.PlanShortCode
import app.param.AppConfig
import app.param.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.regex.Matcher
import java.util.regex.Pattern

object TextLinkHelper : KoinComponent {

    val appInfo: AppConfig by inject()
    val userInfo: CommonPrefs by inject()

    private const val WHITESPACE_PATTERN = "\\s"

    // Turns markdown-style "[label](url)" links into their label, spanned with a LinkSpan when a listener is given
    fun linkify(
        context: Context,
        target: String,
        listener: LinkSpan.LinkClickListener? = null,
        color: Int = 0
    ): SpannableStringBuilder {

        val result = SpannableStringBuilder()

        // Group 1 is the label, matched lazily so it ends at the first "]"; group 2 is the URL,
        // which must use http, https or the custom scheme and contain only the listed characters.
        val pattern = Pattern.compile("""\[(.*?)\]\(((https?|delish)://[\w/:%#\$&\?\(\)~\.=\+\-]+)\)""")
        val matcher = pattern.matcher(target)

        val sb = StringBuffer()

        while (matcher.find()) {
            // appendReplacement adds to sb instead of replacing its content, so clearing it each
            // round keeps earlier text from being appended to result twice.
            sb.setLength(0)

            val label = matcher.group(1) ?: continue
            val url = matcher.group(2) ?: continue

            val linkSpan = if (listener != null) LinkSpan(context, listener, url, color) else null

            // The label is quoted before use as a replacement string, so "$" or "\" inside it
            // stay literal text.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(label))
            result.append(sb)
            result.setSpan(linkSpan, result.length - label.length, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        sb.setLength(0)
        // Adds the text after the last match, or the whole input when nothing matched.
        matcher.appendTail(sb)
        result.append(sb)

        return result
    }

    fun formatDecimal(value: Float): String {
        // Uses the default locale, so 1234.56f gives "1,234.6" where a comma groups thousands.
        return String.format("%,.1f", value)
    }

    fun formatCount(value: Int): String {
        return String.format("%,d", value)
    }

    fun premiumLabel(isPremium: Boolean): String {
        return if (isPremium) {
            "(プリインストール端末)"
        } else {
            ""
        }
    }

    fun planKey(id: Long, isPremium: Boolean): String {
        val premiumOrFree = if (isPremium) {
            PlanShortCode.PREMIUM
        } else {
            PlanShortCode.FREE
        }
        // Joins the plan short code and the id with an underscore; e.g. id 42 gives the FREE or
        // PREMIUM code followed by "_42".
        return "${premiumOrFree.code}_$id"
    }

    fun buildUrl(baseUrl: String, recipeId: Long? = null, searchWords: String? = null): String {

        // buildUpon keeps any query already on baseUrl and appends these parameters after it,
        // encoding each value.
        val builder = Uri.parse(baseUrl).buildUpon()

        builder.appendQueryParameter("user_id", userInfo.userId.toString())
        builder.appendQueryParameter("device_model", "${Build.DEVICE}/${Build.MODEL} ${premiumLabel(userInfo.isPreInstall)}")
        builder.appendQueryParameter("os_version", appInfo.osVersion)
        builder.appendQueryParameter("app_version", appInfo.appVersion)
        builder.appendQueryParameter("is_premium", if (userInfo.isPremium) "1" else "0")
        // mail_address is added only when a user is stored; recipe_id and search_words are added
        // only when passed in.
        userInfo.user?.let {
            builder.appendQueryParameter("mail_address", it.email)
        }
        builder.appendQueryParameter("app_device", "0")
        if (recipeId != null) {
            builder.appendQueryParameter("recipe_id", recipeId.toString())
        }
        if (searchWords != null) {
            builder.appendQueryParameter("search_words", searchWords)
        }

        return builder.build().toString()
    }

    fun setEventLinks(
        textView: TextView,
        charSequence: CharSequence,
        eventType: String,
        color: Int? = null,
        typeface: Typeface? = null
    ) {

        // Without LinkMovementMethod the TextView does not route taps to ClickableSpans, so the
        // spans would not react.
        textView.movementMethod = LinkMovementMethod.getInstance()

        val spannableString = SpannableStringBuilder(charSequence)

        // Spans are read from the view's current text, which must be a SpannableString or the cast
        // throws. Their offsets are then applied to charSequence, so both must hold the same
        // characters at those positions.
        val textViewString = textView.text as SpannableString

        textViewString.getSpans(0, textViewString.length, Annotation::class.java).forEach {

            val start = textViewString.getSpanStart(it)

            val end = textViewString.getSpanEnd(it)

            spannableString.setSpan(
                EventClickSpan(eventType, it, color, typeface),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        textView.text = spannableString
    }

    fun setCallbackLinks(
        textView: TextView,
        charSequence: CharSequence,
        onClick: (String) -> Unit,
        color: Int? = null,
        typeface: Typeface? = null
    ) {
        textView.movementMethod = LinkMovementMethod.getInstance()

        val spannableString = SpannableStringBuilder(charSequence)
        val textViewString = textView.text as SpannableString

        textViewString.getSpans(0, textViewString.length, Annotation::class.java).forEach {

            val start = textViewString.getSpanStart(it)
            val end = textViewString.getSpanEnd(it)

            spannableString.setSpan(
                CallbackClickSpan(onClick, it, color, typeface),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        textView.text = spannableString
    }

    class EventClickSpan(
        private val eventType: String,
        private val annotation: Annotation,
        private val color: Int?,
        private val typeface: Typeface?
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            EventRelay.bus.post(StringBusEvent(eventType, annotation.value))
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // super applies the paint's link color and underline; color and typeface replace them
            // only when given.
            super.updateDrawState(textPaint)

            if (color != null) {
                textPaint.color = color
            }
            typeface?.let {
                textPaint.typeface = it
            }
        }
    }

    class CallbackClickSpan(
        private val onClick: (String) -> Unit,
        private val annotation: Annotation,
        private val color: Int?,
        private val typeface: Typeface?
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            onClick.invoke(annotation.value)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)

            if (color != null) {
                textPaint.color = color
            }
            typeface?.let {
                textPaint.typeface = it
            }
        }
    }

    fun ellipsize(context: Context, source: String, count: Int): String {
        // A string of exactly count characters is returned unchanged; e.g. count 5 with "abcdefg"
        // formats "abcde" into the truncated_text_end resource.
        return if (source.length > count) {
            context.getString(R.string.truncated_text_end, source.take(count))
        } else {
            source
        }
    }
}
