/*
 * Binds one curation row. Each typed setter stores a value, marks the binding dirty and asks for a
 * rebind. executeBindings later copies the curation's title into the label and loads the stored
 * poster URL into the image. The click listener is set once and reads the stored curation and
 * listener at click time, so setters may be called in any order.
 */
package curationbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import app.image.ImageViewExtKt;
import app.layout.binding.CurationBinding;
import curation.feed.CurationListener;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.curation.CurationDto;

/**
 * Data binding for layout_curation_list_item.xml, a curation row: its title, its poster (the title
 * variable holds the poster's URL) and a tap that hands the curation to the listener.
 */
public class CurationListItemBinding extends CurationBinding {
  /**
   * True from a setter call until executeBindings runs; hasPendingBindings reports it.
   */
  private boolean dirty;

  public CurationListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, (AppCompatImageView) root.findViewById(R.id.curation_item_image),
        (LinearLayout) root.findViewById(R.id.curation_item_pr), (TextView) root.findViewById(R.id.curation_item_title));
    setRootTag(root);
    // A click does nothing until both a listener and a curation have been set.
    root.setOnClickListener(view -> {
      if (mViewModel != null && mCuration != null) {
        mViewModel.onCurationClick(mCuration);
      }
    });
  }

  @Override
  public void setCuration(CurationDto curation) {
    mCuration = curation;
    dirty = true;
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    mTitle = title;
    dirty = true;
    requestRebind();
  }

  @Override
  public void setViewModel(CurationListener viewModel) {
    // No rebind is requested, since nothing shown depends on the listener; the click handler reads
    // it when the row is tapped.
    mViewModel = viewModel;
  }

  @NonNull
  public static CurationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_curation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurationListItemBinding bind(@NonNull View view) {
    return new CurationListItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so a setter called while the bindings run marks the row dirty again.
    dirty = false;
    // A null curation or a null URL leaves the label or the image showing whatever it showed
    // before.
    if (mCuration != null) {
      label.setText(mCuration.getTitle());
    }
    if (mTitle != null) {
      ImageViewExtKt.loadImage(image, mTitle, true, null, null, null);
    }
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }
}
