/*
 * Shows a single recipe step, selected by index from a shared list, inside the vertical tablet
 * step layout. After the list library inflates getLayout and wraps it through
 * initializeViewBinding, bind casts the binding to StepVideoItemBinding and calls bindStep. That
 * method sets the title, poster, description and the optional point block. It then attaches a play
 * button handler that passes the full list and the stored index to the listener.
 */
package app.recipe.tablet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.StepVideoItemBinding;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import step.StepClickListener;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.StepDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class VerticalStepItem extends BindableItem {
    public final int getPosition() {
        return this.position;
    }

    public final List getSteps() {
        return this.steps;
    }

    /**
     * Which entry of steps this item displays; it is returned unchanged to the listener when play
     * is tapped.
     */
    private final int position;
    /**
     * Held whole rather than as one step so the title can count all steps and the listener can
     * receive them.
     */
    private final List steps;
    private final StepClickListener listener;

    public VerticalStepItem(int position, List steps, StepClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.position = position;
        this.steps = steps;
        this.listener = listener;
    }

    /**
     * Static target of the play button lambda; the view argument goes unused.
     */
    private static final void onItemClick(VerticalStepItem verticalStepItem, View v) {
        Intrinsics.checkNotNullParameter(verticalStepItem, "this$0");
        verticalStepItem.listener.onStepClick(verticalStepItem.steps, verticalStepItem.position);
    }

    /**
     * Throws ClassCastException if handed a binding other than StepVideoItemBinding.
     */
    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int adapterPosition) {
        bindStep((StepVideoItemBinding) binding, adapterPosition);
    }

    public void bindStep(StepVideoItemBinding stepVideoItemBinding, int adapterPosition) {
        Intrinsics.checkNotNullParameter(stepVideoItemBinding, "viewBinding");
        Object[] formatArgs = new Object[3];
        Context context = stepVideoItemBinding.getRoot().getContext();
        // position must index into steps or get throws. adapterPosition is ignored.
        StepDto step = (StepDto) this.steps.get(this.position);
        TextView titleView = stepVideoItemBinding.stepTitle;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Builds "<label> (<step>/<total>)". With a label of Step, a step number of 3 and a list
        // of 4, the title is "Step (3/4)". The total is the list size, while the step number comes
        // from the step object.
        formatArgs[0] = context.getString(R.string.step_title);
        formatArgs[1] = String.valueOf(step.getStep());
        formatArgs[2] = Integer.valueOf(this.steps.size());
        String title = String.format("%s (%s/%s)", Arrays.copyOf(formatArgs, 3));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        titleView.setText(title);
        // Loads the square video's poster URL into stepImage through Glide; getSquareVideo must
        // not return null here.
        Glide.with(context).load(step.getSquareVideo().getPosterUrl()).into(stepVideoItemBinding.stepImage);
        stepVideoItemBinding.descriptionTextView.setText(step.getDescription());
        // An exactly empty point clears the text and sets the block GONE. Any other value
        // shows it with VISIBLE.
        if (Intrinsics.areEqual(step.getPoint(), "")) {
            stepVideoItemBinding.stepPointTextView.setText("");
            stepVideoItemBinding.stepPointView.setVisibility(View.GONE);
        } else {
            stepVideoItemBinding.stepPointTextView.setText(step.getPoint());
            stepVideoItemBinding.stepPointView.setVisibility(View.VISIBLE);
        }
        // Set on every bind so a recycled view's button points at the item bound to it last.
        VerticalStepItem item = this;
        stepVideoItemBinding.bigPlayButton.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    protected StepVideoItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        StepVideoItemBinding binding = StepVideoItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_step_tablet_verical;
    }
}
