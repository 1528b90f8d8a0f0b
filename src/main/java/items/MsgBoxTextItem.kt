/*
 * Binds one message box row in a Groupie list: the title text, a body built in a
 * SpannableStringBuilder, and a click action on the whole row. The body starts with the message
 * text, then gets the recipe title and each link title, each on its own line. Each link title is
 * wrapped in a LinkSpan reporting to linkListener. A tap on the row goes to the callback with the
 * account id, message id and view type.
 */
package items

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.curation2.LinkSpan
import app.msgbox2.MessageBoxCallback
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageAccountDto
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageDto

/**
 * A message box row for a text or recipe-thumbnail message: its title, its message with each link
 * as a LinkSpan, and the recipe's title for a recipe message. A tap opens the recipe, or else the
 * message's link.
 */
class MsgBoxTextItem(
    private val account: MsgBoxMessageAccountDto,
    private val message: MsgBoxMessageDto,
    private val callback: MessageBoxCallback,
    private val linkListener: LinkSpan.LinkClickListener,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.msg_box_text_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        val params = message.viewTypeParams
        view.requireViewById<TextView>(R.id.msgBoxTextTitle).text = message.title
        // params.message wins even when it is empty; only when it is null does substituteMessage,
        // or an empty string, start the body.
        val text = SpannableStringBuilder(params.message ?: message.substituteMessage.orEmpty())
        // A newline goes before each appended part only if the body already has text, so an empty
        // start gives no leading blank line. Example: message "Hi", recipe "Curry" and one link
        // "More" give "Hi\nCurry\nMore", with the span on "More" alone.
        params.recipe?.let { text.append(if (text.isEmpty()) "" else "\n").append(it.title) }
        params.links.orEmpty().forEach { link ->
            text.append(if (text.isEmpty()) "" else "\n")
            // start is taken after the separator, so the span covers only the link title;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of it.
            val start = text.length
            text.append(link.title)
            text.setSpan(LinkSpan(view.context, linkListener, link.url, 0), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.requireViewById<TextView>(R.id.msgBoxTextBody).apply {
            this.text = text
            // LinkMovementMethod routes taps on the text to its clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.setOnClickListener {
            val recipeId = params.recipe?.id
            val linkUrl = params.linkUrl
            // A recipe takes priority over linkUrl; with neither, the tap does nothing. The row
            // uses params.linkUrl, not the links list shown in the body.
            if (recipeId != null) {
                callback.onMessageAction(account.accountId, message.id, message.viewType, recipeId)
            } else if (linkUrl != null) {
                callback.onMessageOpened(account.accountId, message.id, message.viewType, linkUrl)
            }
        }
    }
}
