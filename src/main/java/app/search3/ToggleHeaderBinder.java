/*
 * Groupie header row with a switch whose on/off state is posted as a BoolBusEvent on the
 * EventRelay bus. The item holds the wanted state in checked; createViewHolder and every bind push
 * that state into the switch while no listener is attached, so only user taps post events.
 */
package app.search3;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.event.BoolBusEvent;
import app.event.EventRelay;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ToggleHeaderBinder extends Item {
    /**
     * User toggles are not written back here, so a later bind resets the switch to this value
     * unless setChecked was called.
     */
    private boolean checked;

    public ToggleHeaderBinder(boolean checked) {
        this.checked = checked;
    }

    public final void setChecked(boolean checked) {
        // Changes only the field; the switch shows it on the next bind.
        this.checked = checked;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_recipe_list_header_toggle;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        bindItem((ToggleHeaderViewHolder) viewHolder, position);
    }

    public void bindItem(ToggleHeaderViewHolder toggleHeaderViewHolder, int position) {
        Intrinsics.checkNotNullParameter(toggleHeaderViewHolder, "viewHolder");
        toggleHeaderViewHolder.bindChecked(this.checked);
    }

    @Override
    public ToggleHeaderViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new ToggleHeaderViewHolder(view, this.checked);
    }

    public static final class ToggleHeaderViewHolder extends GroupieViewHolder {
        private final SwitchCompat switchView;

        public ToggleHeaderViewHolder(View view, boolean checked) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.list_switch);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.list_switch)");
            SwitchCompat switchCompat = (SwitchCompat) findViewById;
            this.switchView = switchCompat;
            // Set in the constructor before any listener exists, so the initial state posts
            // nothing.
            switchCompat.setChecked(checked);
        }

        private static final void onToggleChanged(CompoundButton compoundButton, boolean checked) {
            // Posts the new state under a fixed key on every user toggle.
            EventRelay.bus.post(new BoolBusEvent("GROBAL_RECIPE_LIST_FAV_SHOW_TOGGLE", checked));
        }

        public final void bindChecked(boolean checked) {
            SwitchCompat switchCompat = this.switchView;
            // Detach the listener so that restoring the state does not post an event.
            switchCompat.setOnCheckedChangeListener(null);
            // Setting only on a difference, such as true to false, leaves an already matching
            // switch untouched.
            if (switchCompat.isChecked() != checked) {
                switchCompat.setChecked(checked);
            }
            // Reattached after the state is in place, so only later changes post events.
            switchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> onToggleChanged(compoundButton, isChecked));
        }
    }
}
