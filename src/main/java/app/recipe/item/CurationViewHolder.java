/*
 * Binds a CurationDto to a card. The constructor looks up the poster image, PR label and title
 * views once, and bind fills them for each item, loading the poster through Coil. The companion's
 * create inflates the card layout and sets its size from the screen width before building the
 * holder, so holders made there arrive already sized.
 */
package app.recipe.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.ScreenUtils;

import app.util.ImageUrlResizer;

import coil.Coil;
import coil.ImageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.curation.CurationDto;

import coil.request.ImageRequest;

public final class CurationViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);

    private final TextView titleView;
    private final LinearLayout prLabel;
    private final ImageView posterImage;
    private final Context context;

public CurationViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        this.context = itemView.getContext();

        // Each lookup is checked for null and then cast, so a missing id or a different widget
        // type fails at construction rather than in bind.
        View posterImageView = itemView.findViewById(R.id.curation_image);
        Intrinsics.checkNotNullExpressionValue(posterImageView, "itemView.findViewById(R.id.curation_image)");
        this.posterImage = (ImageView) posterImageView;

        View prView = itemView.findViewById(R.id.curation_pr);
        Intrinsics.checkNotNullExpressionValue(prView, "itemView.findViewById(R.id.curation_pr)");
        this.prLabel = (LinearLayout) prView;

        View titleViewView = itemView.findViewById(R.id.curation_title);
        Intrinsics.checkNotNullExpressionValue(titleViewView, "itemView.findViewById(R.id.curation_title)");
        this.titleView = (TextView) titleViewView;
    }

    public final void bind(CurationDto data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Rewrites the poster URL to the medium size before loading it.
        String posterUrl = ImageUrlResizer.DEFAULT.resizeUrl(data.getPosterUrl(), ImageUrlResizer.ImageSize.MEDIUM);
        String url = posterUrl;

        ImageLoader queue = Coil.imageLoader(this.posterImage.getContext());

        // The request targets the poster view directly: the placeholder shows until the image
        // loads, and the image then crossfades in.
        ImageRequest request = new ImageRequest.Builder(this.posterImage.getContext())
                .data(url)
                .target(this.posterImage)
                .crossfade(true)
                .placeholder(R.drawable.placeholder)
                .build();

        queue.enqueue(request);

        // A card that is not PR leaves no space for the label.
        this.prLabel.setVisibility(data.isPr() ? View.VISIBLE : View.GONE);
        this.titleView.setText(data.getTitle());
    }

    /**
     * Static factory for this holder.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CurationViewHolder create(ViewGroup parent, int spanNumber) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // Inflating with the parent but attachToRoot false gives the view layout params that
            // can be edited below without adding it to the parent.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_curation_item, parent, false);

            Context context = parent.getContext();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            Intrinsics.checkNotNullExpressionValue(context, "context");

            if (ScreenUtils.isTablet(context)) {
                Resources resources = context.getResources();
                // On tablets the width is the screen width less two spacing_16dp margins, scaled
                // by 0.42 for span 2 and 0.29 for any other span; the height stays as inflated.
                // Example: a 1600 px screen with 32 px margins and span 2 gives (1600 - 64) * 0.42
                // = 645.
                double scale = spanNumber == 2 ? 0.42 : 0.29;
                layoutParams.width = (int) ((ScreenUtils.screenWidth(context)
                        - resources.getDimension(R.dimen.spacing_16dp) * 2) * scale);
            } else {
                // On phones the card spans the screen less two side margins, and the height is two
                // thirds of that width, e.g. 1080 - 64 = 1016 wide and 677 high.
                double width = ScreenUtils.screenWidth(context)
                        - context.getResources().getDimension(R.dimen.spacing_home_side_margin) * 2;
                layoutParams.width = (int) width;

                layoutParams.height = (int) (width * 2 / 3);
            }

            view.setLayoutParams(layoutParams);

            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            return new CurationViewHolder(view);
        }
    }
}
