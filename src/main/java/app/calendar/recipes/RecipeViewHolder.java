/*
 * Binds one recipe to a video card: poster image, label chip, publisher and padlock icons, text,
 * favorite button styling and tap callbacks. When the remote config flag "measure_imp_enabled" is
 * on at construction, the holder hooks pre-draw and window-focus listeners onto the item view's
 * tree. Each bind clears pendingActions and, when tracking is requested and the flag is still on,
 * queues one ImpressionTracker, which runs before every draw. The tracker, the focus listener and
 * bind share visibleDate and impressionSent, recording when the card became more than half visible
 * and clearing that on scroll-away, focus loss or rebind. The constructor must run before bind,
 * and bind replaces all per-recipe state.
 */
package app.calendar.recipes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.recipe.RecipeVideoCardBinding;
import app.core.BitmapUtils;
import app.recipe.ColorIds;
import app.recipe.StringIds;
import app.image.ImageViewExtKt;
import util.ScreenUtils;
import ui.ViewUtils;

import com.google.android.material.chip.Chip;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;

public final class RecipeViewHolder extends RecyclerView.ViewHolder implements org.koin.core.component.KoinComponent {
    /**
     * The item view's context, used to load the favorite icon and its colors.
     */
    private final Context context;
    /**
     * Actions run before each draw; bind clears it and adds at most one tracker.
     */
    private final List pendingActions;
    private final RecipeVideoCardBinding binding;
    /**
     * The recipe from the most recent bind.
     */
    private RecipeDto recipe;
    /**
     * Reset to false on bind, on focus loss while visible, and when the tracker sees the card
     * leave view.
     */
    private boolean impressionSent;
    /**
     * The moment the card was first seen mostly visible in the current period; null when not
     * visible or after a reset.
     */
    private Date visibleDate;
    public static final Factory factory = new Factory();

    /**
     * Runs every pending action in list order, then returns true so the pending draw goes ahead.
     */
    private static final boolean runPreDrawActions(RecipeViewHolder receiver) {
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        Iterator iterator = ((Iterable)receiver.pendingActions).iterator();

        while(iterator.hasNext()) {
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)iterator.next();
            action.invoke();
        }

        return true;
    }

    /**
     * Only losing focus while a visible period is open resets the state, so after focus returns
     * the next mostly visible frame starts a new period; gaining focus changes nothing.
     */
    private static final void onWindowFocusChanged(RecipeViewHolder this$0, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!hasFocus && this$0.visibleDate != null) {
            this$0.impressionSent = false;
            this$0.visibleDate = null;
        }
    }

    /**
     * Listeners are attached once per holder here, not per bind, so one pair serves every recipe
     * this holder later shows.
     */
    public RecipeViewHolder(RecipeVideoCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");

        this.binding = binding;
        this.context = this.itemView.getContext();
        this.pendingActions = (List)(new ArrayList());
        ViewTreeObserver viewTreeObserver = this.itemView.getViewTreeObserver();
        // Read once per holder: holders built while the flag is false never get listeners, even if
        // it turns true later.
        boolean measureEnabled = com.google.firebase.remoteconfig.RemoteConfigKt.getRemoteConfig(com.google.firebase.Firebase.INSTANCE).getBoolean("measure_imp_enabled");
        RecipeViewHolder self = this;
        if (measureEnabled) {
            final class PredrawListener implements ViewTreeObserver.OnPreDrawListener {
                final RecipeViewHolder holder;

                PredrawListener(RecipeViewHolder holder) {
                    this.holder = holder;
                }

                @Override
                public final boolean onPreDraw() {
                    return runPreDrawActions(this.holder);
                }
            }
            // The tree observer is shared by the whole view hierarchy, so this fires before any
            // draw in the window, not only when this card changes.
            viewTreeObserver.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)(new PredrawListener(self)));

            final class WindowChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
                final RecipeViewHolder holder;

                WindowChangeListener(RecipeViewHolder holder) {
                    this.holder = holder;
                }

                @Override
                public final void onWindowFocusChanged(boolean hasFocus) {
                    RecipeViewHolder.onWindowFocusChanged(this.holder, hasFocus);
                }
            }
            viewTreeObserver.addOnWindowFocusChangeListener((ViewTreeObserver.OnWindowFocusChangeListener) (new WindowChangeListener(self)));
        }
    }

    /**
     * Returns false when detached or when no part of the view is on screen; otherwise compares the
     * visible rectangle's area with the full area. Example: a 400 x 300 card has area 120000; a
     * visible 400 x 200 part is 80000, above the 60000 threshold, so it counts.
     */
    private final boolean isMostlyVisible() {
        View view = this.itemView;
        Rect rect = new Rect();

        boolean result;
        ViewParent parent = view.getParent();
        if (parent == null) {
            return false;
        } else if (!view.getLocalVisibleRect(rect)) {
            return false;
        } else {
            int area = view.getWidth() * view.getHeight();
            int visibleArea = rect.width() * rect.height();
            // The test is strict, so exactly half visible is not enough, and a zero-size view
            // never counts.
            if (area > 0 && visibleArea > (double)area * 0.5) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    /**
     * Reports the recipe captured at bind time; the tapped view is ignored.
     */
    private static final void dispatchRecipeClick(RecipeClickListener listener, RecipeDto data, View it) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(data, "$data");
        listener.onRecipeClick(data);
    }

    /**
     * Tracking state is cleared first so a recycled holder never carries a previous recipe's
     * visible time into this one.
     */
    public final void bind(RecipeDto data, boolean trackImpression, RecipeClickListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.recipe = data;
        this.impressionSent = false;
        this.visibleDate = null;
        // The poster URL gets a medium width parameter before loading.
        String imageUrl = BitmapUtils.Companion.addWidthParameter(data.getSquareVideo().getPosterUrl(), BitmapUtils.ImageWidth.MEDIUM);
        ImageView itemImg = this.binding.itemImg;
        Intrinsics.checkNotNullExpressionValue(itemImg, "binding.itemImg");
        ImageViewExtKt.loadImage$default(itemImg, imageUrl, false, null, null, null, 14, null);
        View root = this.binding.getRoot();
        // Captures the listener and recipe from this bind, so a later bind replaces the click
        // target.
        final class ClickListener implements View.OnClickListener {
            final RecipeClickListener clickListener;
            final RecipeDto recipe;

            ClickListener(RecipeClickListener clickListener, RecipeDto recipe) {
                this.clickListener = clickListener;
                this.recipe = recipe;
            }

            @Override
            public final void onClick(View it) {
                dispatchRecipeClick(this.clickListener, this.recipe, it);
            }

        }

        root.setOnClickListener((View.OnClickListener) (new ClickListener(listener, data)));
        // Chip priority: a PR recipe shows the PR label, else the recipe label, else the first
        // primary annotation; with none of these the chip is hidden.
        if (data.isPr()) {
            Chip chip = this.binding.recipeLabel;
            Intrinsics.checkNotNullExpressionValue(chip, "bind$lambda$5");
            chip.setVisibility(View.VISIBLE);
            chip.setTextColor(ContextCompat.getColor(chip.getContext(), ColorIds.labelText));
            chip.setText(chip.getContext().getString(StringIds.prLabel));
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(chip.getContext(), ColorIds.prLabelBackground)));
        } else {
            RecipeLabelDto label = data.getRecipeLabel();
            Chip c;
            if (label != null) {
                c = this.binding.recipeLabel;
                Intrinsics.checkNotNullExpressionValue(c, "bind$lambda$7$lambda$6");
                c.setVisibility(View.VISIBLE);
                c.setTextColor(ContextCompat.getColor(c.getContext(), ColorIds.labelText));
                c.setText(label.getContent());
                // The background is parsed from "#" + alpha + color, e.g. alpha "80" and color
                // "FF0000" give "#80FF0000"; parseColor throws IllegalArgumentException when the
                // result is not a valid hex color.
                c.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#" + label.getAlpha() + label.getColor())));
            } else {
                List annotations = data.getPrimaryAnnotationKinds();
                if (annotations != null) {
                    // getOrNull(0) yields null for an empty list, so no annotations leaves c null
                    // and hides the chip.
                    RecipeAnnotationKindDto annotation = (RecipeAnnotationKindDto)kotlin.collections.CollectionsKt.getOrNull(annotations, 0);
                    if (annotation != null) {
                        c = this.binding.recipeLabel;
                        Intrinsics.checkNotNullExpressionValue(c, "bind$lambda$10$lambda$9$lambda$8");
                        c.setVisibility(View.VISIBLE);
                        c.setTextColor(ContextCompat.getColor(c.getContext(), ColorIds.annotationText));
                        c.setText(annotation.getName());
                        c.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(c.getContext(), ColorIds.annotationBackground)));
                    } else {
                        c = null;
                    }
                } else {
                    c = null;
                }
            }

            // Hiding the chip here stops a recycled card from showing the previous recipe's label.
            if (c == null) {
                View labelView = this.binding.recipeLabel;
                Intrinsics.checkNotNullExpressionValue(labelView, "binding.recipeLabel");
                labelView.setVisibility(View.GONE);
            }
        }

        AdvertiserDto publisher = data.getAdvertiser();
        // The publisher icon image is loaded only when both an advertiser and its URL are present.
        if (publisher != null) {
            String iconUrl = publisher.getUrl();
            if (iconUrl != null) {
                ImageView publisherIconImg = this.binding.publisherIcon;
                Intrinsics.checkNotNullExpressionValue(publisherIconImg, "binding.publisherIcon");
                ImageViewExtKt.loadImage$default(publisherIconImg, iconUrl, true, null, null, null, 12, null);
            }
        }

        View iconView = this.binding.publisherIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.publisherIcon");
        // XOR with true negates the flag: the icon shows only for recipes that are not public.
        iconView.setVisibility(data.isPublicRecipe() ^ true ? View.VISIBLE : View.GONE);
        iconView = this.binding.publisherIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.publisherIcon");
        iconView.setVisibility(data.isPublicRecipe() ^ true ? View.VISIBLE : View.GONE);
        iconView = this.binding.padlockIcon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.padlockIcon");
        iconView.setVisibility(data.isBlockedFreeUser() ? View.VISIBLE : View.GONE);
        this.binding.ingredientText.setText(data.getIngredientString());
        this.binding.titleText.setText(data.getTitle());

        // The same icon serves both states; favorite status changes only the tint and background.
        Drawable resIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, IconIds.ICON_RES);
        if (resIcon != null) {
            // The drawable is rendered at its intrinsic size so setImageBitmap can show it.
            Bitmap bitmap = DrawableKt.toBitmap(resIcon, resIcon.getIntrinsicWidth(), resIcon.getIntrinsicHeight(), null);
            if (data.isFavorite()) {
                this.binding.favoriteButton.setImageBitmap(bitmap);
                this.binding.favoriteButton.setColorFilter(ContextCompat.getColor(this.context, ColorIds.labelText), PorterDuff.Mode.SRC_IN);
                this.binding.favoriteButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, ColorIds.favoriteOnBackground));
            } else {
                this.binding.favoriteButton.setImageBitmap(bitmap);
                this.binding.favoriteButton.setColorFilter(ContextCompat.getColor(this.context, ColorIds.favoriteOffIcon), PorterDuff.Mode.SRC_IN);
                this.binding.favoriteButton.setBackgroundTintList(ContextCompat.getColorStateList(this.context, ColorIds.favoriteOffBackground));
            }
        }

        View favButton = this.binding.favoriteButton;
        Intrinsics.checkNotNullExpressionValue(favButton, "bind$lambda$14");
        Context context = favButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The button is hidden on tablets, though its click action is still set below.
        favButton.setVisibility(ScreenUtils.isTablet(context) ? View.GONE : View.VISIBLE);

        final class FavoriteClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            final RecipeClickListener clickListener;
            final RecipeDto recipe;

            FavoriteClick(RecipeClickListener clickListener, RecipeDto recipe) {
                super(1);
                this.clickListener = clickListener;
                this.recipe = recipe;
            }

            @Override
            public Object invoke(Object arg) {
                this.invoke((View)arg);
                return kotlin.Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                this.clickListener.onFavoriteClick(this.recipe);
            }
        }
        // Reports a favorite tap for the recipe bound here.
        ViewUtils.setOnClickAction(favButton, new FavoriteClick(listener, data));
        // Clearing before adding ensures pre-draw never runs a tracker left from an earlier bind.
        this.pendingActions.clear();
        if (trackImpression) {
            // Tracking needs this flag read and the constructor's read both true; otherwise
            // nothing runs on pre-draw.
            if (FirebaseRemoteConfig.getInstance().getBoolean("measure_imp_enabled")) {
                // Tracks when the card became mostly visible, resetting once it scrolls away.
                final class ImpressionTracker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

                    @Override
                    public Object invoke() {
                        this.checkVisibility();
                        return kotlin.Unit.INSTANCE;
                    }

                    /**
                     * Keeps the first visible time: visibleDate is set only when null, so frames 1
                     * to 3 visible leave frame 1's time; a later hidden frame resets both fields.
                     */
                    private final void checkVisibility() {
                        if (RecipeViewHolder.isVisible(RecipeViewHolder.this)) {
                            if (RecipeViewHolder.getVisibleDate(RecipeViewHolder.this) == null) {
                                RecipeViewHolder.setVisibleDate(RecipeViewHolder.this, new Date());
                            }
                        } else if (RecipeViewHolder.getVisibleDate(RecipeViewHolder.this) != null) {
                            RecipeViewHolder holder = RecipeViewHolder.this;
                            holder.setImpressionSent(false);
                            RecipeViewHolder.setVisibleDate(holder, null);
                        }
                    }

                    ImpressionTracker() {
                        super(0);
                    }
                }

                this.pendingActions.add(new ImpressionTracker());
            }
        }
    }

    /**
     * These static accessors let the tracker reach the holder's private visibility state.
     */
    public static final boolean isVisible(RecipeViewHolder holder) {
        return holder.isMostlyVisible();
    }

    public static final void setVisibleDate(RecipeViewHolder holder, Date date) {
        holder.visibleDate = date;
    }

    public static final Date getVisibleDate(RecipeViewHolder holder) {
        return holder.visibleDate;
    }

    public final void setImpressionSent(boolean impressionSent) {
        this.impressionSent = impressionSent;
    }

    /**
     * Resolves the Koin instance through the library's default implementation.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Has no members; one instance is kept in the static field.
     */
    public static final class Factory {
        private Factory() {

        }
    }
}
