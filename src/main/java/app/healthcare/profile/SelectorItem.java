/*
 * Renders one SelectorData as a Groupie list item. getLayout picks the layout from the option's
 * type, initializeViewBinding wraps the inflated view, and bind sets the background, text and
 * image and reports clicks. SelectorListener.onSelect gets the position given at construction, not
 * the one passed to bind.
 */
package app.healthcare.profile;

import android.content.Context;
import android.view.View;

import app.binding6.SelectorItemBinding;

import tv.every.delishkitchen.R;

public final class SelectorItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final SelectorData data;
   private final int position;
   private final SelectorListener listener;

   public SelectorItem(int position, SelectorData data, SelectorListener listener) {
      super();
      this.position = position;
      this.data = data;
      this.listener = listener;
   }

   /**
    * text and image are resource ids, read through getText and setImageResource; the background
    * drawable shows the checked flag.
    */
   public void bind(SelectorItemBinding viewBinding, int position) {
      Context context = viewBinding.getRoot().getContext();
      View root = viewBinding.getRoot();
      if (this.data.isCheck()) {
         root.setBackground(context.getDrawable(R.drawable.bg_selector_item_selected));
      } else {
         root.setBackground(context.getDrawable(R.drawable.bg_selector_item));
      }

      viewBinding.textView.setText(context.getText(this.data.getText()));
      viewBinding.imageView.setImageResource(this.data.getImage());
      // Reports the index this item was created with; SelectorListAdapter.updateItems rebuilds the
      // items so that index matches the list.
      viewBinding.getRoot().setOnClickListener(view -> this.listener.onSelect(this.position));
   }

   @Override
   protected SelectorItemBinding initializeViewBinding(View view) {
      // Both layouts chosen in getLayout() must contain the textView and imageView ids that
      // SelectorItemBinding expects.
      SelectorItemBinding binding = SelectorItemBinding.bind(view);
      return binding;
   }

   // Gender options use their own item layout
   @Override
   public int getLayout() {
      int layout;
      switch(this.data.getType()) {
      case GENDER:
         layout = R.layout.item_selector_gender;
         break;
      default:
         layout = R.layout.item_selector;
         break;
      }

      return layout;
   }

   @Override
   public void bind(androidx.viewbinding.ViewBinding binding, int position) {
      // Groupie calls this generic form; the cast holds because initializeViewBinding returns a
      // SelectorItemBinding.
      this.bind((SelectorItemBinding) binding, position);
   }
}
