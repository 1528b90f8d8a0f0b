package msgbox.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.core.DateUtils;
import app.core.TextLinkHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.msgbox.MsgBoxAccountListener;

import app.ui.res.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import databinding.MsgBoxAccountBinding;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;

import com.xwray.groupie.viewbinding.BindableItem;

public final class MsgBoxAccountItem extends BindableItem {
    private final MsgBoxAccountDto account;
    private final MsgBoxAccountListener listener;
    private final int position;

    public MsgBoxAccountItem(MsgBoxAccountDto data, int position, MsgBoxAccountListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.account = data;
        // Kept from construction; the click callback reports this value, not the position passed
        // to bindView.
        this.position = position;
        this.listener = listener;
    }

    public void bindView(MsgBoxAccountBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.titleView.setText(this.account.getName());
        // The push icon is shown (VISIBLE) when push is disabled and removed (GONE) when it is
        // enabled.
        viewBinding.pushIcon.setVisibility(this.account.getConfig().getPushEnabled() ? View.GONE : View.VISIBLE);
        TextView summaryView = viewBinding.summaryView;
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        Context context = viewBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
        summaryView.setText(textLinkHelper.linkify(context, this.account.getSummary(), null, 0));
        int unreadCount = this.account.getUnreadCount();
        TextView unreadCountView = viewBinding.unreadCountView;
        // The badge is hidden for zero or negative counts, but its text is still set.
        unreadCountView.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        unreadCountView.setText(String.valueOf(unreadCount));
        DateUtils dateUtils = DateUtils.instance;
        // publishedAt is parsed once for formatting, while isToday and isThisYear check the raw
        // string again.
        Date publishedDate = dateUtils.parseIso8601(this.account.getPublishedAt());
        // Time only for today, month/day within this year, full date otherwise
        String dateText = dateUtils.isToday(this.account.getPublishedAt()) ? dateUtils.formatDate(publishedDate, "HH:mm") : dateUtils.isThisYear(this.account.getPublishedAt()) ? dateUtils.formatDate(publishedDate, "M/d") : dateUtils.formatDate(publishedDate, "yyyy/M/d");
        TextView dateView = viewBinding.dateView;
        dateView.setText(dateText);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(viewBinding.getRoot().getContext()).load(this.account.getImage()).placeholder(R.drawable.msg_box_account_icon)).circleCrop()).dontAnimate()).into(viewBinding.iconView);
        // Set on every bind, replacing any earlier listener on a reused view.
        viewBinding.clickArea.setOnClickListener(view -> onAccountClicked(this, view));
    }

    @Override
    protected MsgBoxAccountBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MsgBoxAccountBinding bind = MsgBoxAccountBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public int getLayout() {
        return R.layout.msg_box_account;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The base class hands over a generic binding; the cast holds because
        // initializeViewBinding binds the layout named by getLayout().
        bindView((MsgBoxAccountBinding) viewBinding, position);
    }

    private static final void onAccountClicked(MsgBoxAccountItem this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onAccountClick(this$0.account, this$0.position);
    }
}
