/*
 * Drives a three-row RecyclerView in which each row's position is also its view type and its index
 * into layouts. The adapter keeps the screen's state in its fields: the switch, the address, the
 * rejected address and the overwrite note. It reports user edits to its Listener. The owner seeds
 * it with setItems, then pushes Bluetooth changes and submission errors through the other setters,
 * each of which refreshes only its own row. Until setItems runs, the list is empty.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

/**
 * The check-in setting screen's rows: the mail address (with its error and overwrite notes), the
 * Bluetooth switch that check-ins need, and the help link. The switch being on is the selected
 * device that the complete button waits for.
 */
final class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface Listener {
        void onScanRequested();

        void onMailAddressChanged(String address);

        void onBluetoothToggled(boolean enabled);
    }

    /**
     * The order matters: position 0 is the address row, 1 the Bluetooth switch and 2 the help row.
     * onCreateViewHolder, onBindViewHolder and the notifyItemChanged calls all rely on these
     * indices.
     */
    private static final int[] layouts = {
            R.layout.checkin_campaign_apply_setting_mail_address_item,
            R.layout.checkin_campaign_apply_setting_bluetooth_item,
            R.layout.checkin_campaign_apply_setting_help_item
    };

    private final Listener listener;
    private boolean bluetoothEnabled;
    private String mailAddress;
    /**
     * The address that was rejected; the error note shows only while the current address equals
     * it.
     */
    private String errorMailAddress;
    private boolean isShowMailAddressOverwrite;
    /**
     * False until setItems runs, so getItemCount reports 0 and no row binds with unset fields.
     */
    private boolean hasItems;

    DeviceAdapter(Listener listener) {
        this.listener = listener;
    }

    void setItems(boolean bluetoothEnabled, String mailAddress, boolean isShowMailAddressOverwrite) {
        this.bluetoothEnabled = bluetoothEnabled;
        this.mailAddress = mailAddress;
        this.isShowMailAddressOverwrite = isShowMailAddressOverwrite;
        this.hasItems = true;
        notifyDataSetChanged();
    }

    void setBluetoothEnabled(boolean enabled) {
        // Skipping an equal value avoids rebinding the switch row, for example when a broadcast
        // repeats the state the user just set with the switch.
        if (bluetoothEnabled != enabled) {
            bluetoothEnabled = enabled;
            notifyItemChanged(1);
        }
    }

    /** Shows the error under the address until it is edited. */
    void setMailAddressError(String address) {
        errorMailAddress = address;
        notifyItemChanged(0);
    }

    boolean hasSelectedDevice() {
        return bluetoothEnabled;
    }

    @Override
    public int getItemCount() {
        return hasItems ? layouts.length : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own type, so a holder is never reused for another row, and
        // viewType can index layouts directly.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false);
        if (viewType == 0) {
            EditText editText = view.findViewById(R.id.mailAddressEditText);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String address = s.toString();
                    // Text equal to the stored address is ignored, which is the case when
                    // onBindViewHolder calls setText. Only real edits clear the error and reach
                    // the listener. A null address counts as empty.
                    if (address.equals(mailAddress == null ? "" : mailAddress)) {
                        return;
                    }
                    mailAddress = address;
                    // The note is hidden here directly while errorMailAddress stays set, so a
                    // later rebind shows it again only if the address returns to the rejected
                    // value.
                    view.findViewById(R.id.mailAddressErrorText).setVisibility(View.GONE);
                    listener.onMailAddressChanged(address);
                }
            });
        } else if (viewType == 2) {
            // A click on the help row is reported as onScanRequested.
            view.setOnClickListener(clicked -> listener.onScanRequested());
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position == 0) {
            EditText editText = view.findViewById(R.id.mailAddressEditText);
            String address = mailAddress == null ? "" : mailAddress;
            // setText runs only when the text differs, so binding does not reset the text and
            // cursor the user is editing.
            if (!address.equals(editText.getText().toString())) {
                editText.setText(address);
            }
            // Example: after setMailAddressError("a@b") the note shows while mailAddress is "a@b".
            // Once an edit makes it "a@bc", the note stays hidden.
            boolean isError = errorMailAddress != null && errorMailAddress.equals(mailAddress);
            view.findViewById(R.id.mailAddressErrorText).setVisibility(isError ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.mailAddressOverwriteText).setVisibility(isShowMailAddressOverwrite ? View.VISIBLE : View.GONE);
        } else if (position == 1) {
            CompoundButton bluetoothSwitch = (CompoundButton) view;
            // The listener is removed before setChecked, so showing the bound value does not fire
            // onBluetoothToggled. Only a user tap reaches the listener, and that tap also updates
            // bluetoothEnabled.
            bluetoothSwitch.setOnCheckedChangeListener(null);
            bluetoothSwitch.setChecked(bluetoothEnabled);
            bluetoothSwitch.setOnCheckedChangeListener((button, checked) -> {
                bluetoothEnabled = checked;
                listener.onBluetoothToggled(checked);
            });
        }
    }
}
