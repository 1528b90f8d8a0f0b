package zenvera;

import android.view.View;

import app.binding.ZenveraSearchNotFoundBinding;

import og.n_2;

import tv.every.delishkitchen.R;

import vd.a_2;

/**
 * Empty-result row. Nothing is bound per item, so the text it shows comes entirely from its layout
 * and it needs no state.
 */
public final class ZenveraSearchNotFoundItem extends a_2 {

    @Override
    public int l() {
        return R.layout.layout_zenvera_search_not_found;
    }

    @Override
    public void B(z2.a_2 binding, int position) {
        bindView((ZenveraSearchNotFoundBinding) binding, position);
    }

    public void bindView(ZenveraSearchNotFoundBinding zenveraSearchNotFoundBinding, int position) {
        n_2.i(zenveraSearchNotFoundBinding, "viewBinding");
    }

    @Override
    protected ZenveraSearchNotFoundBinding E(View view) {
        n_2.i(view, "view");
        ZenveraSearchNotFoundBinding bind = ZenveraSearchNotFoundBinding.bind(view);
        n_2.h(bind, "bind(view)");
        return bind;
    }
}
