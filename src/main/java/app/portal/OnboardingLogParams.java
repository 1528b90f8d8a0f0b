package app.portal;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logging context passed between screens. Four strings are required, while recipeId and
 * buttonPosition may be null.
 */
public final class OnboardingLogParams implements Parcelable {
    public static final OnboardingLogParamsCreator CREATOR = new OnboardingLogParamsCreator(null);
    private final String buttonPosition;
    private final String campaign;
    private final String campaignParam;
    private final String feature;
    private final String layoutId;
    private final Long recipeId;

    public OnboardingLogParams(String feature, String campaign, String campaignParam2, String layoutId2, Long recipeId2, String buttonPosition2) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        Intrinsics.checkNotNullParameter(campaignParam2, "campaignParam");
        Intrinsics.checkNotNullParameter(layoutId2, "layoutId");
        this.feature = feature;
        this.campaign = campaign;
        this.campaignParam = campaignParam2;
        this.layoutId = layoutId2;
        this.recipeId = recipeId2;
        this.buttonPosition = buttonPosition2;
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

    public int describeContents() {
        return 0;
    }

    public final String getLayoutId() {
        return this.layoutId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingLogParams)) {
            return false;
        }
        OnboardingLogParams onboardingLogParams = (OnboardingLogParams) obj;
        if (!Intrinsics.areEqual(this.feature, onboardingLogParams.feature) || !Intrinsics.areEqual(this.campaign, onboardingLogParams.campaign) || !Intrinsics.areEqual(this.campaignParam, onboardingLogParams.campaignParam) || !Intrinsics.areEqual(this.layoutId, onboardingLogParams.layoutId) || !Intrinsics.areEqual(this.recipeId, onboardingLogParams.recipeId) || !Intrinsics.areEqual(this.buttonPosition, onboardingLogParams.buttonPosition)) {
            return false;
        }
        return true;
    }

    public final Long getRecipeId() {
        return this.recipeId;
    }

    public int hashCode() {
        int hashCode = ((((((this.feature.hashCode() * 31) + this.campaign.hashCode()) * 31) + this.campaignParam.hashCode()) * 31) + this.layoutId.hashCode()) * 31;
        Long l1 = this.recipeId;
        int i = 0;
        // Null recipeId and null buttonPosition each contribute 0 to the hash, matching equals,
        // which treats two nulls as equal.
        int hashCode2 = (hashCode + (l1 == null ? 0 : l1.hashCode())) * 31;
        String str = this.buttonPosition;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "OnboardingLogParams(feature=" + this.feature + ", campaign=" + this.campaign + ", campaignParam=" + this.campaignParam + ", layoutId=" + this.layoutId + ", recipeId=" + this.recipeId + ", buttonPosition=" + this.buttonPosition + ')';
    }

    /**
     * Field order here must exactly match the Parcel constructor. Reordering either side shifts
     * every later field.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.feature);
        parcel.writeString(this.campaign);
        parcel.writeString(this.campaignParam);
        parcel.writeString(this.layoutId);
        // writeValue is used instead of writeLong so that a null recipeId survives the round trip.
        parcel.writeValue(this.recipeId);
        parcel.writeString(this.buttonPosition);
    }

    public OnboardingLogParams(Parcel parcel) {
        Long recipeId;
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A null for any of the four required strings fails here, rather than producing a
        // half-filled object.
        Intrinsics.checkNotNull(readString);
        String readString2 = parcel.readString();
        Intrinsics.checkNotNull(readString2);
        String readString3 = parcel.readString();
        Intrinsics.checkNotNull(readString3);
        String readString4 = parcel.readString();
        Intrinsics.checkNotNull(readString4);
        Object readValue = parcel.readValue(Long.TYPE.getClassLoader());
        this.feature = readString;
        this.campaign = readString2;
        this.campaignParam = readString3;
        this.layoutId = readString4;
        // Any non-Long value read back, including null, becomes a null recipeId.
        if (readValue instanceof Long) {
            recipeId = (Long) readValue;
        } else {
            recipeId = null;
        }
        this.recipeId = recipeId;
        // buttonPosition is read last and may be null, mirroring its write order.
        this.buttonPosition = parcel.readString();
    }

    public static final class OnboardingLogParamsCreator implements Parcelable.Creator {
        public OnboardingLogParamsCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private OnboardingLogParamsCreator() {
        }

        public OnboardingLogParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OnboardingLogParams(parcel);
        }

        public OnboardingLogParams[] newArray(int i) {
            return new OnboardingLogParams[i];
        }
    }
}
