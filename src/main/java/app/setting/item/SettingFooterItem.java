/*
 * Groupie list row that shows the app name and version from AppConfig as one footer line, for
 * example "MyApp / 1.2.3". It keeps no state of its own. bind casts the generic ViewBinding to
 * SettingFooterBinding and forwards it to bindFooter, relying on the binding made by
 * initializeViewBinding for this layout.
 */
package app.setting.item;

import android.view.View;
import android.widget.TextView;

import app.binding.SettingFooterBinding;
import app.config.AppConfig;

import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class SettingFooterItem extends com.xwray.groupie.viewbinding.BindableItem {


    public void bindFooter(SettingFooterBinding viewBinding, int viewBindingAdapterPosition) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        TextView textView = viewBinding.settingFooterText;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        AppConfig.Companion companion = AppConfig.INSTANCE;
        // The arguments are copied into a fresh array for String.format. The format has exactly
        // two %s slots, filled with the name and then the version.
        Object[] objectArrCopyOf = {companion.getAppName(), companion.getAppVersion()};
        String strFormat = String.format("%s / %s", Arrays.copyOf(objectArrCopyOf, objectArrCopyOf.length));
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(format, *args)");
        textView.setText(strFormat);
    }

    @Override 
    protected SettingFooterBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SettingFooterBinding settingFooterBindingBind = SettingFooterBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(settingFooterBindingBind, "bind(view)");
        return settingFooterBindingBind;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_setting_footer;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int adapterPosition) {
        // Groupie passes back the binding created by initializeViewBinding for
        // layout_setting_footer, so the cast holds.
        bindFooter((SettingFooterBinding) viewBinding, adapterPosition);
    }
}
