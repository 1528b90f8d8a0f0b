/*
 * A dialog that lists recipes in a three-column grid. The constructor makes it cancelable by
 * touching outside and sets its window animation. onCreate removes the title, requests full
 * screen, inflates the binding and attaches UsedRecipeAdapter and a GridLayoutManager. onStart
 * sizes the window to the full screen width and 85% of the screen height on a transparent
 * background, and the close control dismisses the dialog.
 */
package app.shopping.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ShoppingListUsedRecipeBinding;

import java.util.List;

import util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

public final class RecipeListDialog extends Dialog {
    private final List<RecipeDto> recipes;
    /**
     * Set in onCreate, so it must not be used before the dialog is created.
     */
    private ShoppingListUsedRecipeBinding binding;

    public RecipeListDialog(
            Context context,
            List<RecipeDto> recipes
    ) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recipes, "recipes");

        this.recipes = recipes;

        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // The animation style is set on the window attributes before the dialog is first
            // shown.
            window.getAttributes().windowAnimations =
                    R.style.LoginDialogAnimation;
        }
    }

    private static void onCloseClick(
            RecipeListDialog this$0,
            View v
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        binding = ShoppingListUsedRecipeBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        setContentView(binding.getRoot());

        // The adapter receives the same recipe list passed to the constructor.
        binding.recyclerView.setAdapter(
                        new UsedRecipeAdapter(recipes)
                );

        // Three columns: for example, seven recipes fill two full rows and one item in a third
        // row.
        binding.recyclerView.setLayoutManager(
                        new GridLayoutManager(
                                binding.recyclerView.getContext(),
                                3
                        )
                );

        binding.closeIconLayout.setOnClickListener(view ->
                onCloseClick(this, view)
        );
    }

    @Override
    protected void onStart() {
        super.onStart();

        Context context = getContext();
        // With no context, the window is left at its default size.
        if (context == null) {
            return;
        }

        int width = ScreenUtils.screenWidth(context);
        // For example, a 2000px-tall screen gives a 1700px window height after truncation.
        double height =
                ScreenUtils.getScreenHeight(context) * 0.85;

        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, (int) height);
            // The transparent drawable lets the content layout's own background and shape show,
            // instead of the default dialog frame.
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final Companion Companion = new Companion(null);
}
