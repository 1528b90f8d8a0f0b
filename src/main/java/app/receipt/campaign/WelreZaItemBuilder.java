/*
 * Lays out a receipt-campaign detail screen as a fixed stack of Groupie sections filled from one
 * WelreZaDataDto. The constructor adds fourteen sections in display order, so each item lands in
 * its slot whatever order it is filled in. buildItems picks reward or present content by lottery
 * category, then fills the remaining sections. Optional parts (note, reward, present image,
 * survey, body) are skipped when their data is absent, and a skipped section keeps whatever it
 * held before. Survey and link items get the listeners passed to the constructor.
 */
package app.receipt.campaign;

import app.campaign.items.AdvertiserNameItem;
import app.campaign.items.AttentionItem;
import app.campaign.items.EntryExpiryItem;
import app.campaign.items.ImageItem;
import app.campaign.items.LinkBodyItem;
import app.campaign.items.ReceiptActionsItem;
import app.campaign.items.WelreZaImageItem;
import app.campaign.items.WelreZaItem;
import app.campaign.items.RewardPointItem;
import app.campaign.items.SpacerItem;
import app.campaign.items.TitleItem;
import app.curation2.LinkSpan;
import app.welreza.LotteryType;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaDataDto;
import tv.every.delishkitchen.core.model.receiptcampaigns.WelreZaUserStatusDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class WelreZaItemBuilder extends GroupAdapter {
    private final Section advertiserGroup;
    private final WelreZaEntryListener entryListener;
    private final Section bodyDividerGroup;
    private final Section keyVisualGroup;
    private final Section entryGroup;
    private final Section rewardGroup;
    private final Section dividerGroup;
    private final Section noteDividerGroup;
    private final Section noteGroup;
    private final Section bodyGroup;
    private final Section titleGroup;
    private final Section campaignInfoGroup;
    private final Section surveyDividerGroup;
    private final Section surveyGroup;
    private final LinkSpan.LinkClickListener linkClickableSpanListener;
    private final Section presentGroup;

    public WelreZaItemBuilder(WelreZaEntryListener entryListener, LinkSpan.LinkClickListener linkClickableSpanListener) {
        this.entryGroup = new Section();
        this.titleGroup = new Section();
        this.surveyGroup = new Section();
        this.surveyDividerGroup = new Section();
        this.presentGroup = new Section();
        this.advertiserGroup = new Section();
        this.rewardGroup = new Section();
        this.campaignInfoGroup = new Section();
        this.bodyGroup = new Section();
        this.bodyDividerGroup = new Section();
        this.dividerGroup = new Section();
        this.keyVisualGroup = new Section();
        this.noteGroup = new Section();
        this.noteDividerGroup = new Section();
        Intrinsics.checkNotNullParameter(entryListener, "entryListener");
        Intrinsics.checkNotNullParameter(linkClickableSpanListener, "linkClickableSpanListener");
        this.entryListener = entryListener;
        this.linkClickableSpanListener = linkClickableSpanListener;
        // The order of these adds fixes the on-screen order: key visual first, note last.
        add(this.keyVisualGroup);
        add(this.advertiserGroup);
        add(this.titleGroup);
        add(this.dividerGroup);
        add(this.rewardGroup);
        add(this.presentGroup);
        add(this.entryGroup);
        add(this.campaignInfoGroup);
        add(this.surveyDividerGroup);
        add(this.surveyGroup);
        add(this.bodyDividerGroup);
        add(this.bodyGroup);
        add(this.noteDividerGroup);
        add(this.noteGroup);
    }

    private void addKeyVisual(String url) {
        // Each fill method clears its section before adding, so a repeated buildItems replaces
        // items instead of appending them.
        this.keyVisualGroup.clear();
        this.keyVisualGroup.add(new ImageItem(url));
    }

    private void addNote(String note) {
        if (note == null) {
            return;
        }
        this.noteDividerGroup.clear();
        this.noteDividerGroup.add(new SpacerItem());
        this.noteGroup.clear();
        this.noteGroup.add(new AttentionItem(note, this.linkClickableSpanListener));
    }

    private void addRewardPoint(Integer rewardPoint) {
        if (rewardPoint == null) {
            return;
        }
        int point = rewardPoint.intValue();
        // dividerGroup is shared by reward and present image; either one sets the single spacer in
        // front of those sections.
        this.dividerGroup.clear();
        this.dividerGroup.add(new SpacerItem());
        this.rewardGroup.clear();
        // The point is shown as plain decimal text, e.g. 1200 becomes the string 1200 with no
        // grouping.
        this.rewardGroup.add(new RewardPointItem(String.valueOf(point)));
    }

    private void addPresentImage(String url, WelreZaUserStatusDto userStatus) {
        if (url == null) {
            return;
        }
        this.dividerGroup.clear();
        this.dividerGroup.add(new SpacerItem());
        this.presentGroup.clear();
        this.presentGroup.add(new WelreZaImageItem(url, userStatus));
    }

    private void addCampaignInfo(WelreZaDataDto data) {
        this.campaignInfoGroup.clear();
        this.campaignInfoGroup.add(new WelreZaItem(data));
    }

    private void addTitle(String title) {
        this.titleGroup.clear();
        this.titleGroup.add(new TitleItem(title));
    }

    private void addAdvertiserName(String advertiserName) {
        this.advertiserGroup.clear();
        this.advertiserGroup.add(new AdvertiserNameItem(advertiserName));
    }

    private void addSurvey(Long surveyId, WelreZaUserStatusDto userStatus) {
        // Survey actions appear only while the entry is open, meaning an expiry time is set and
        // nothing has been submitted.
        boolean isEntryOpen = isEntryOpen(userStatus);
        if (!isEntryOpen) {
            return;
        }
        this.surveyDividerGroup.clear();
        this.surveyDividerGroup.add(new SpacerItem());
        this.surveyGroup.clear();
        this.surveyGroup.add(new ReceiptActionsItem(surveyId, userStatus.getUploadedReceipt(), userStatus.getSubmittedSurvey(), this.entryListener));
    }

    private void addBody(String body) {
        boolean isEmpty;
        if (body != null) {
            // A null or zero-length body skips both the spacer and the body item.
            isEmpty = body.length() == 0;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return;
        }
        this.bodyDividerGroup.clear();
        this.bodyDividerGroup.add(new SpacerItem());
        this.bodyGroup.clear();
        this.bodyGroup.add(new LinkBodyItem(body, this.linkClickableSpanListener));
    }

    private void addEntryStatus(WelreZaUserStatusDto userStatus, String entryClosedAt) {
        // Cleared every time: an unsubmitted user with an expiry gets an expiry item, one with
        // only a closing time gets an item with a null expiry, and a submitted user gets none.
        this.entryGroup.clear();
        if (!userStatus.getSubmitted() && userStatus.getEntryExpiresAt() != null) {
            this.entryGroup.add(new EntryExpiryItem(userStatus.getEntryExpiresAt(), entryClosedAt));
        } else if (!userStatus.getSubmitted() && entryClosedAt != null) {
            this.entryGroup.add(new EntryExpiryItem(userStatus.getEntryExpiresAt(), entryClosedAt));
        }
    }

    private boolean isEntryOpen(WelreZaUserStatusDto userStatus) {
        return userStatus.getEntryExpiresAt() != null && !userStatus.getSubmitted();
    }

    public final void buildItems(WelreZaDataDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // fromCode maps the category code to a type; only the two cases in the switch add reward
        // or present content, and any other type adds neither.
        LotteryType lotteryType = LotteryType.companion.fromCode(data.getWelreZa().getCategory());
        addKeyVisual(data.getWelreZa().getKeyVisualImageUrl());
        addTitle(data.getWelreZa().getTitle());
        addAdvertiserName(data.getWelreZa().getAdvertiser().getName());
        switch (lotteryType) {
            case FIRST_COME_FIRST_SERVED:
                addRewardPoint(data.getWelreZa().getRewardPoint());
                break;
            case LOTTERY:
                addPresentImage(data.getWelreZa().getPresentImageUrl(), data.getWelreZaUserStatus());
                break;
        }
        addEntryStatus(data.getWelreZaUserStatus(), data.getWelreZa().getEntryClosedAt());
        addCampaignInfo(data);
        // Survey and entry status read the same user status object, so both reflect the same
        // submission state.
        addSurvey(data.getWelreZa().getSurveyId(), data.getWelreZaUserStatus());
        addBody(data.getWelreZa().getBody());
        addNote(data.getWelreZa().getNote());
    }

    /**
     * Replaces only the survey item; unlike addSurvey it shows the item without checking whether
     * the entry is open and leaves the survey divider untouched.
     */
    public final void addSurveyForUser(Long surveyId, WelreZaUserStatusDto userStatus) {
        Intrinsics.checkNotNullParameter(userStatus, "userStatus");
        this.surveyGroup.clear();
        this.surveyGroup.add(new ReceiptActionsItem(surveyId, userStatus.getUploadedReceipt(), userStatus.getSubmittedSurvey(), this.entryListener));
    }
}
