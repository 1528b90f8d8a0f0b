package app.obvivio.ui;

import android.view.View;

import app.binding6.TitleListBinding;
import app.resources.IdResources;

import og.Intrinsics;

import z2.ViewBinding;

import vd.a_2;

/**
 * Row with no data or listener. Binding sets nothing, and the no-argument super constructor is
 * used.
 */
public final class LoadingItem extends a_2 {

   @Override
   public void B(ViewBinding binding, int position) {
      this.bindItem((TitleListBinding)binding, position);
   }

   public void bindItem(TitleListBinding viewBinding, int position) {
      Intrinsics.i(viewBinding, "viewBinding");
   }

   @Override
   public int l() {
      return IdResources.loading_item;
   }

   @Override
   protected TitleListBinding E(View view) {
      Intrinsics.i(view, "view");
      TitleListBinding binding = TitleListBinding.bind(view);
      Intrinsics.h(binding, "bind(view)");
      return binding;
   }
}
