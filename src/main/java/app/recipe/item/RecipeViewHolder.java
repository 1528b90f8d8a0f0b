/*
 * Shows one recipe as a small card and, when a Firebase Remote Config flag is on, tracks whether
 * the card has been mostly on screen. When the flag is on at construction, the constructor
 * registers a pre-draw listener that runs every check in pendingChecks and a focus listener that
 * clears the viewing state. bind fills the views, resets measured and viewedAt, and replaces
 * pendingChecks with one visibility check when shouldMeasure is true. Checks added by bind run
 * only if those listeners were registered. The companion's create inflates the card and sets its
 * width from the screen width and span count.
 */
package app.recipe.item;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.Koin;

import util.ScreenUtils;

import app.util.ImageUrlResizer;

import kotlin.Unit;

import org.koin.core.component.KoinComponent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    public static final Companion companion = new Companion(null);

    private final TextView titleView;
    private final FrameLayout padlockView;
    private final ImageView premiumRibbon;
    private final ImageView thumbnail;
    private final Context context;

    /**
     * The most recently bound recipe.
     */
    private RecipeDto recipe;

    /**
     * Holds the callbacks the pre-draw listener runs; bind clears the list and adds at most one
     * check.
     */
    private final List pendingChecks;
    /**
     * bind, focus loss and the card leaving view all set this to false; within this holder only
     * setMeasured can assign true.
     */
    private boolean measured;
    /**
     * The time the card first became mostly visible since the last reset; null means it is not
     * currently counted as viewed.
     */
    private Date viewedAt;

public RecipeViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        this.context = itemView.getContext();

        View recipeImageView = itemView.findViewById(R.id.recipe_image);
        Intrinsics.checkNotNullExpressionValue(recipeImageView, "itemView.findViewById(R.id.recipe_image)");
        this.thumbnail = (ImageView) recipeImageView;

        View titleView = itemView.findViewById(R.id.recipe_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.recipe_title)");
        this.titleView = (TextView) titleView;

        View premiumView = itemView.findViewById(R.id.premium_ribbon);
        Intrinsics.checkNotNullExpressionValue(premiumView, "itemView.findViewById(R.id.premium_ribbon)");
        this.premiumRibbon = (ImageView) premiumView;

        View padlockViewView = itemView.findViewById(R.id.padlock_icon);
        Intrinsics.checkNotNullExpressionValue(padlockViewView, "itemView.findViewById(R.id.padlock_icon)");
        this.padlockView = (FrameLayout) padlockViewView;

        // Must exist before the listeners are registered, because the pre-draw listener iterates
        // it on every frame.
        this.pendingChecks = new ArrayList();

        ViewTreeObserver treeObserver = itemView.getViewTreeObserver();
        if (FirebaseRemoteConfig.getInstance().getBoolean("measure_imp_enabled")) {
            final RecipeViewHolder self = this;

            ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
                Intrinsics.checkNotNullParameter(self, "this$0");
                Iterator it = self.pendingChecks.iterator();
                while (it.hasNext()) {
                    ((Function0) it.next()).invoke();
                }
                // Returning true lets the draw go ahead; the listener only observes.
                return true;
            };
            treeObserver.addOnPreDrawListener(preDrawListener);

            ViewTreeObserver.OnWindowFocusChangeListener focusListener = hasFocus -> {
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Losing window focus while a view is being timed drops both the timestamp and the
                // measured flag.
                if (!hasFocus && self.viewedAt != null) {
                    self.measured = false;
                    self.viewedAt = null;
                }
            };
            treeObserver.addOnWindowFocusChangeListener(focusListener);
        }
    }

    // True when the item is attached and more than half of its area is on screen.
    private final boolean isMostlyVisible() {
        Rect bounds = new Rect();
        ViewParent parent = this.itemView.getParent();
        // A detached view has no parent and counts as not visible.
        if (parent == null) {
            return false;
        }

        // Returns false when no part of the view is visible; otherwise it fills bounds with the
        // visible part in the view's own coordinates.
        boolean isVisible = this.itemView.getLocalVisibleRect(bounds);
        if (!isVisible) {
            return false;
        }

        int viewArea = this.itemView.getWidth() * this.itemView.getHeight();
        int visibleArea = bounds.width() * bounds.height();

        // The visible share must be strictly over half: a 400x300 view has area 120000, and a
        // 400x160 visible part (64000) passes while exactly 60000 does not. A zero-sized view
        // never counts.
        return (viewArea > 0) && ((double) visibleArea > (double) viewArea * 0.5);
    }

    public final void setMeasured(boolean measured) {
        this.measured = measured;
    }

    public final void bind(RecipeDto data, boolean shouldMeasure) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Holders are recycled, so state left from a previous recipe is cleared here before the
        // new binding.
        this.recipe = data;
        this.measured = false;
        this.viewedAt = null;

        // Loads the square video's poster at the small size.
        String posterUrl = ImageUrlResizer.DEFAULT.resizeUrl(data.getSquareVideo().getPosterUrl(), ImageUrlResizer.ImageSize.SMALL);

        // Glide shows the placeholder in the thumbnail until the poster arrives.
        RequestManager requestManager = Glide.with(this.context);
        RequestBuilder requestBuilder = requestManager.load(posterUrl);
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(R.drawable.placeholder);
        requestBuilder.into(this.thumbnail);

        this.titleView.setText(data.getTitle());

        // The padlock shows for blocked free users, and the ribbon
        // shows when the recipe is not public.
        this.padlockView.setVisibility(data.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        this.premiumRibbon.setVisibility(data.isPublicRecipe() ? View.GONE : View.VISIBLE);

        // Clearing the list drops any check from the previous binding, so only the current recipe
        // is tracked.
        this.pendingChecks.clear();
        if (shouldMeasure && FirebaseRemoteConfig.getInstance().getBoolean("measure_imp_enabled")) {
            // Runs on every pre-draw: records when the item becomes mostly visible, resets when it leaves.
            Function0 checkFirstScroll = new Function0() {
                @Override
                public Object invoke() {
                    checkVisibility();
                    return Unit.INSTANCE;
                }

                public final void checkVisibility() {
                    // The first visible frame sets viewedAt, and later visible frames keep that
                    // original time. Once the card is no longer mostly visible, measured and
                    // viewedAt are reset so the next appearance starts fresh.
                    if (RecipeViewHolder.this.isMostlyVisible()) {
                        if (RecipeViewHolder.this.viewedAt == null) {
                            RecipeViewHolder.this.viewedAt = new Date();
                        }
                    } else if (RecipeViewHolder.this.viewedAt != null) {
                        RecipeViewHolder.this.setMeasured(false);
                        RecipeViewHolder.this.viewedAt = null;
                    }
                }
            };

            this.pendingChecks.add(checkFirstScroll);
        }
    }

    @Override
    public Koin getKoin() {
        // Uses Koin's default implementation to reach the global container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Width is 95% of screen width divided by spanCount, minus twice spacing_4dp. For
         * example, 1080 * 0.95 / 2 - 8 * 2 gives 497. spanCount must be at least 1.
         */
        public final RecipeViewHolder create(ViewGroup parent, int spanCount) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_recipe_item_small, parent, false);

            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;

            Intrinsics.checkNotNullExpressionValue(context, "context");

            double screenWidthDp = ((float) ScreenUtils.screenWidth(context) * 0.95);
            double itemWidth = screenWidthDp / spanCount
                    - context.getResources().getDimension(R.dimen.spacing_4dp) * 2;

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The cast truncates the result, e.g. 1080 * 0.95 / 3 - 16 = 326.
            params.width = (int) itemWidth;
            view.setLayoutParams(params);

            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            return new RecipeViewHolder(view);
        }
    }
}
