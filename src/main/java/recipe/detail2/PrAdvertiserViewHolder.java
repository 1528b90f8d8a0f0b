/*
 * Shows an advertiser's circular icon and name in a PR row. When the advertiser has a brand page,
 * the row also forwards taps to an OnAdvertiserClickListener. The constructor keeps the item's
 * context and three views, and checks that each one is non-null. bind then sets the click
 * behaviour, loads the icon with Glide and sets the name. Because holders are reused, bind sets
 * the click state in both branches.
 */
package recipe.detail2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

import com.xwray.groupie.GroupieViewHolder;

public final class PrAdvertiserViewHolder extends GroupieViewHolder {
  /**
   * The item view's context, kept so that bind can start Glide requests with it.
   */
  private final Context context;
  private final LinearLayout prLayout;
  private final ImageView prIcon;
  private final TextView prText;

  public PrAdvertiserViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
    this.context = context;
    View prLayoutView = view.findViewById(R.id.recipe_pr_layout);
    Intrinsics.checkNotNullExpressionValue(prLayoutView, "itemView.findViewById(R.id.recipe_pr_layout)");
    this.prLayout = (LinearLayout) prLayoutView;
    View prIconView = view.findViewById(R.id.recipe_pr_icon);
    Intrinsics.checkNotNullExpressionValue(prIconView, "itemView.findViewById(R.id.recipe_pr_icon)");
    this.prIcon = (ImageView) prIconView;
    View prTextView = view.findViewById(R.id.recipe_pr_text);
    Intrinsics.checkNotNullExpressionValue(prTextView, "itemView.findViewById(R.id.recipe_pr_text)");
    this.prText = (TextView) prTextView;
  }

  /**
   * The click listener calls this. It ignores the clicked view and passes on the advertiser and
   * listener captured when bind ran.
   */
  private static final void onBrandClicked(OnAdvertiserClickListener onAdvertiserClickListener, AdvertiserDto advertiserDto, View view) {
    Intrinsics.checkNotNullParameter(onAdvertiserClickListener, "$listener");
    Intrinsics.checkNotNullParameter(advertiserDto, "$advertiser");
    onAdvertiserClickListener.onAdvertiserClick(advertiserDto);
  }

  public final void bind(AdvertiserDto advertiserDto, OnAdvertiserClickListener onAdvertiserClickListener) {
    Intrinsics.checkNotNullParameter(advertiserDto, "advertiser");
    Intrinsics.checkNotNullParameter(onAdvertiserClickListener, "listener");
    if (advertiserDto.getHasBrandPage()) {
      // A new listener is made on each bind, so a reused row reports the advertiser it currently
      // shows. Android's setOnClickListener also makes the view clickable again.
      prLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onBrandClicked(onAdvertiserClickListener, advertiserDto, view);
        }
      });
    } else {
      // setOnClickListener, even with null, marks the view clickable, so clickability is switched
      // off afterwards to stop the row reacting to taps.
      prLayout.setOnClickListener(null);
      prLayout.setClickable(false);
    }
    ((RequestBuilder) Glide.with(context).load(advertiserDto.getUrl()).circleCrop()).into(prIcon);
    prText.setText(advertiserDto.getName());
  }
}
