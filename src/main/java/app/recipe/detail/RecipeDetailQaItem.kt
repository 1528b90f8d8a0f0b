/*
 * Shows one question with its linked answer as a Groupie list row. The answer's links report taps
 * to answerListener. Equality covers qa and expanded, so list diffing treats rows with the same
 * values as the same item.
 */
package app.recipe.detail

import android.view.View
import app.binding3.LinkedTextBinding2
import app.curation2.LinkSpan
import app.res.R
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.widget.LinkedTextView
import tv.every.delishkitchen.core.model.recipe.QADto

class RecipeDetailQaItem(private val qa: QADto, private val expanded: Boolean, private val answerListener: LinkSpan.LinkClickListener) : BindableItem<LinkedTextBinding2>() {

  override fun getLayout(): Int = R.layout.linked_text

  override fun bind(
    viewBinding: LinkedTextBinding2,
    position: Int
  ) {
    viewBinding.secondText.text = qa.question
    (viewBinding.linkedTextView as LinkedTextView).setLinkedText(qa.answer, answerListener)
  }

  override fun initializeViewBinding(view: View): LinkedTextBinding2 = LinkedTextBinding2.bind(view)

  /** The detail list draws a divider under every answer but the last (the detail adapter passes that as expanded). */
  fun hasBottomDivider(): Boolean = expanded

  /**
   * answerListener is left out, so two items that differ only in their listener compare equal and
   * are not rebound on diff.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as RecipeDetailQaItem
    if (qa != other.qa) return false
    if (expanded != other.expanded) return false
    return true
  }

  override fun hashCode(): Int {
    // This combines the same two fields that equals compares, which keeps hashCode consistent with
    // equals.
    return qa.hashCode() * 31 + expanded.hashCode()
  }
}
