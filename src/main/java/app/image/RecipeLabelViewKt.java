/*
 * Shows a recipe label in a TextView: a null label hides the view. Otherwise the view shows the
 * label text and, when its background is a GradientDrawable, fills that background with the
 * label's color.
 */
package app.image;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.recipe.RecipeLabelDto;

public abstract class RecipeLabelViewKt {
    public static final void setRecipeLabel(TextView textView, RecipeLabelDto recipeLabelDto) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (recipeLabelDto == null) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(recipeLabelDto.getContent());
        // Alpha and color are joined after "#", so "80" and "FF0000" give "#80FF0000"; parseColor
        // throws on unreadable input, even when no background is tinted.
        int parseColor = Color.parseColor("#" + recipeLabelDto.getAlpha() + recipeLabelDto.getColor());
        GradientDrawable gradientDrawable = null;
        Drawable background = textView.getBackground();
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        }
        if (gradientDrawable == null) {
            return;
        }
        gradientDrawable.setColor(parseColor);
    }
}
