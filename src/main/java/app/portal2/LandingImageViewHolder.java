/*
 * Holds a row view inflated from the premium landing image layout together with its data binding,
 * so callers set content through getBinding. Instances come from Companion.create given the
 * RecyclerView parent.
 */
package app.portal2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleImageBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class LandingImageViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final SingleImageBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates with the parent for layout params but with attachToRoot false, as RecyclerView
         * adds the row itself; the cast to SingleImageBinding fails if the layout yields another
         * binding class.
         */
        public static LandingImageViewHolder create(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_premium_landing_page_image, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
            return new LandingImageViewHolder((SingleImageBinding) inflate);
        }
    }

    public LandingImageViewHolder(SingleImageBinding singleImageBinding) {
        // Java requires the super call first, so a null binding fails in getRoot before the
        // explicit check below.
        super(singleImageBinding.getRoot());
        Intrinsics.checkNotNullParameter(singleImageBinding, "binding");
        this.binding = singleImageBinding;
    }

    public final SingleImageBinding getBinding() {
        return this.binding;
    }
}
