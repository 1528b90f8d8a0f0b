package zenvera;

import android.view.View;

import app.binding.PlainViewBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import vd.a_2;

/**
 * Row with no data. Binding sets nothing, so everything it shows comes from its layout resource.
 */
public final class ZenveraSearchDummyItem extends a_2 {
    @Override
    public int l() {
        return R.layout.layout_zenvera_search_dummy;
    }

    @Override
    public void B(z2.a_2 binding, int position) {
        bindView((PlainViewBinding) binding, position);
    }

    public void bindView(PlainViewBinding plainViewBinding, int position) {
        Intrinsics.checkNotNullParameter(plainViewBinding, "viewBinding");
    }

    @Override
    protected PlainViewBinding E(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PlainViewBinding bind = PlainViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }
}
