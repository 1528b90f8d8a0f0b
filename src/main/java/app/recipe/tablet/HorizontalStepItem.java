/*
 * Renders one cooking step into the horizontal tablet step layout, choosing the step by a fixed
 * position within a shared step list. The list library inflates getLayout, wraps the view with
 * initializeViewBinding and then calls bind, which casts the binding and hands off to bindStep.
 * bindStep fills the title, poster image, description and point block. It then points the play
 * button at onItemClick, which reports the whole list and this position to the listener.
 */
package app.recipe.tablet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.StepItemBinding;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import step.StepClickListener;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.StepDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class HorizontalStepItem extends BindableItem {
    public final int getPosition() {
        return this.position;
    }

    public final List getSteps() {
        return this.steps;
    }

    /**
     * Index into steps of the step shown here; it is also what the listener receives on a tap.
     */
    private final int position;
    /**
     * The complete step list, kept whole so the title can show the total and the listener gets all
     * steps.
     */
    private final List steps;
    private final StepClickListener listener;

    public HorizontalStepItem(int position, List steps, StepClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.position = position;
        this.steps = steps;
        this.listener = listener;
    }

    /**
     * Ignores the clicked view and reports the item's own list and position instead.
     */
    private static final void onItemClick(HorizontalStepItem horizontalStepItem, View v) {
        Intrinsics.checkNotNullParameter(horizontalStepItem, "this$0");
        horizontalStepItem.listener.onStepClick(horizontalStepItem.steps, horizontalStepItem.position);
    }

    /**
     * The binding must be a StepItemBinding, as produced by initializeViewBinding, or the cast
     * throws.
     */
    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int adapterPosition) {
        bindStep((StepItemBinding) binding, adapterPosition);
    }

    public void bindStep(StepItemBinding stepItemBinding, int adapterPosition) {
        Intrinsics.checkNotNullParameter(stepItemBinding, "viewBinding");
        Object[] formatArgs = new Object[3];
        Context context = stepItemBinding.getRoot().getContext();
        // position must be a valid index into steps or get throws. adapterPosition is not used.
        StepDto step = (StepDto) this.steps.get(this.position);
        TextView titleView = stepItemBinding.stepTitleTextView;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Title reads "<label> (<step>/<total>)". For example, a label of Step, a step field of 2
        // and five list entries give "Step (2/5)". The middle number comes from the step's field,
        // not from position.
        formatArgs[0] = context.getString(R.string.step_title);
        formatArgs[1] = String.valueOf(step.getStep());
        formatArgs[2] = Integer.valueOf(this.steps.size());
        String title = String.format("%s (%s/%s)", Arrays.copyOf(formatArgs, 3));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        titleView.setText(title);
        // The step's square video must be non-null, since its poster URL is read here for Glide to
        // load into stepImage.
        Glide.with(context).load(step.getSquareVideo().getPosterUrl()).into(stepItemBinding.stepImage);
        stepItemBinding.descriptionTextView.setText(step.getDescription());
        // Only an exactly empty point hides the block. The text is cleared as well so a reused
        // view keeps no old point.
        if (Intrinsics.areEqual(step.getPoint(), "")) {
            stepItemBinding.stepPointTextView.setText("");
            stepItemBinding.stepPointView.setVisibility(View.GONE);
        } else {
            stepItemBinding.stepPointTextView.setText(step.getPoint());
            stepItemBinding.stepPointView.setVisibility(View.VISIBLE);
        }
        // Binding again replaces the button's listener, so a reused view reports this item rather
        // than an earlier one.
        HorizontalStepItem item = this;
        stepItemBinding.bigPlayButton.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    protected StepItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        StepItemBinding binding = StepItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_step_tablet_horizontal;
    }
}
