/*
 * Groupie settings row that shows the user's nickname and a premium image; tapping the nickname
 * area calls SettingListener.onLoginClick. The nickname may be null, in which case the
 * setting_nickname_none string is shown. The visible flag is fixed at construction. bind forwards
 * to bindItem with the binding from initializeViewBinding.
 */
package app.setting.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.NicknameItemBinding;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.setting.SettingListener;

public final class SettingNicknameItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final SettingListener listener;
    private final String nickname;
    private final boolean visible;

    /**
     * Only the listener is null-checked; the nickname may be null and is handled at bind time.
     */
    public SettingNicknameItem(String nickname, boolean visible, SettingListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.nickname = nickname;
        this.visible = visible;
        this.listener = listener;
    }

    private static final void onNicknameClick(SettingNicknameItem settingNicknameItem, View view) {
        Intrinsics.checkNotNullParameter(settingNicknameItem, "this$0");
        // The view argument is ignored, and every tap goes to onLoginClick whatever the nickname
        // is.
        settingNicknameItem.listener.onLoginClick();
    }

    public void bindItem(NicknameItemBinding viewBinding, int viewBindingAdapterPosition) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // visible toggles only the premium image.
        viewBinding.premiumImageView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
        TextView nicknameTextView = viewBinding.nicknameTextView;
        String name = this.nickname;
        // Null and empty are both treated as no nickname; for example, "" shows the
        // setting_nickname_none text.
        nicknameTextView.setText(name == null || name.length() == 0 ? context.getString(R.string.setting_nickname_none) : this.nickname);
        // A new listener is set on each bind and replaces any listener already on a recycled view.
        viewBinding.nicknameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingNicknameItem.onNicknameClick(SettingNicknameItem.this, view);
            }
        });
    }

    @Override
    protected NicknameItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        NicknameItemBinding nicknameItemBindingBind = NicknameItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(nicknameItemBindingBind, "bind(view)");
        return nicknameItemBindingBind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_setting_nickname_item;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int adapterPosition) {
        bindItem((NicknameItemBinding) viewBinding, adapterPosition);
    }
}
