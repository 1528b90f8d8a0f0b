/*
 * Immutable Parcelable carrying six logging fields, so they can travel through Bundles, for
 * example as fragment arguments. feature, campaign, campaignParam and layoutId are non-null, while
 * recipeId and buttonPosition may be null. equals, hashCode and toString cover all six fields. The
 * parcel write order and the parcel constructor's read order must stay identical.
 */
package app.portal;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingLogParams implements Parcelable {
    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel, so the
     * name and the static modifier are required.
     */
    public static final OnboardingLogParamsCreator CREATOR = new OnboardingLogParamsCreator(null);
    private final String buttonPosition;
    private final String campaign;
    private final String campaignParam;
    private final String feature;
    private final String layoutId;
    /**
     * Boxed so that an absent recipe id is null rather than a sentinel number.
     */
    private final Long recipeId;

    /**
     * The four checked strings throw at once if null; recipeId and buttonPosition are accepted as
     * null.
     */
    public OnboardingLogParams(String feature, String campaign, String campaignParam, String layoutId, Long recipeId, String buttonPosition) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        Intrinsics.checkNotNullParameter(campaignParam, "campaignParam");
        Intrinsics.checkNotNullParameter(layoutId, "layoutId");
        this.feature = feature;
        this.campaign = campaign;
        this.campaignParam = campaignParam;
        this.layoutId = layoutId;
        this.recipeId = recipeId;
        this.buttonPosition = buttonPosition;
    }

    public final String getButtonPosition() {
        return this.buttonPosition;
    }

    public final String getCampaign() {
        return this.campaign;
    }

    public final String getCampaignParam() {
        return this.campaignParam;
    }

    public final String getFeature() {
        return this.feature;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public final String getLayoutId() {
        return this.layoutId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingLogParams)) {
            return false;
        }
        OnboardingLogParams onboardingLogParams = (OnboardingLogParams) other;
        // All six fields use null-aware equality, so two instances that both hold a null recipeId
        // or buttonPosition can still be equal.
        if (!Intrinsics.areEqual(this.feature, onboardingLogParams.feature) || !Intrinsics.areEqual(this.campaign, onboardingLogParams.campaign) || !Intrinsics.areEqual(this.campaignParam, onboardingLogParams.campaignParam) || !Intrinsics.areEqual(this.layoutId, onboardingLogParams.layoutId) || !Intrinsics.areEqual(this.recipeId, onboardingLogParams.recipeId) || !Intrinsics.areEqual(this.buttonPosition, onboardingLogParams.buttonPosition)) {
            return false;
        }
        return true;
    }

    public final Long getRecipeId() {
        return this.recipeId;
    }

    public int hashCode() {
        // Chains field hashes with the multiplier 31 in constructor order, giving
        // ((((f*31+c)*31+cp)*31+l)*31+r)*31+b. Null recipeId and buttonPosition each add 0, which
        // keeps it consistent with equals.
        int hashCode = ((((((this.feature.hashCode() * 31) + this.campaign.hashCode()) * 31) + this.campaignParam.hashCode()) * 31) + this.layoutId.hashCode()) * 31;
        Long recipeId = this.recipeId;
        int buttonPositionHash = 0;
        int hashCode2 = (hashCode + (recipeId == null ? 0 : recipeId.hashCode())) * 31;
        String buttonPosition = this.buttonPosition;
        if (buttonPosition != null) {
            buttonPositionHash = buttonPosition.hashCode();
        }
        return hashCode2 + buttonPositionHash;
    }

    public String toString() {
        return "OnboardingLogParams(feature=" + this.feature + ", campaign=" + this.campaign + ", campaignParam=" + this.campaignParam + ", layoutId=" + this.layoutId + ", recipeId=" + this.recipeId + ", buttonPosition=" + this.buttonPosition + ')';
    }

    /**
     * Writes four strings, then recipeId, then buttonPosition; the parcel constructor reads in
     * exactly this order, so changing one side alone shifts every later field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.feature);
        parcel.writeString(this.campaign);
        parcel.writeString(this.campaignParam);
        parcel.writeString(this.layoutId);
        // writeValue stores a type tag with the value, which lets a null recipeId be written and
        // read back.
        parcel.writeValue(this.recipeId);
        parcel.writeString(this.buttonPosition);
    }

    /**
     * Used by CREATOR; it mirrors writeToParcel field by field.
     */
    public OnboardingLogParams(Parcel parcel) {
        Long recipeId;
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String feature = parcel.readString();
        // These checks throw if the parcel holds null where a required string is expected.
        Intrinsics.checkNotNull(feature);
        String campaign = parcel.readString();
        Intrinsics.checkNotNull(campaign);
        String campaignParam = parcel.readString();
        Intrinsics.checkNotNull(campaignParam);
        String layoutId = parcel.readString();
        Intrinsics.checkNotNull(layoutId);
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.feature = feature;
        this.campaign = campaign;
        this.campaignParam = campaignParam;
        this.layoutId = layoutId;
        // Anything read back that is not a Long, including a written null, becomes a null
        // recipeId.
        if (readValue instanceof Long) {
            recipeId = (Long) readValue;
        } else {
            recipeId = null;
        }
        this.recipeId = recipeId;
        // May be null, matching the nullable field.
        this.buttonPosition = parcel.readString();
    }

    public static final class OnboardingLogParamsCreator implements Parcelable.Creator {
        /**
         * Only delegates to the private constructor; it exists so the static CREATOR field can be
         * created.
         */
        public OnboardingLogParamsCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private OnboardingLogParamsCreator() {
        }

        public OnboardingLogParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OnboardingLogParams(parcel);
        }

        /**
         * Android calls this to size arrays of this type when unparcelling them.
         */
        public OnboardingLogParams[] newArray(int size) {
            return new OnboardingLogParams[size];
        }
    }
}
