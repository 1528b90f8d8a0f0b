/*
 * Carries the context of a premium registration request as an immutable Parcelable so it can pass
 * between Android components: product, section, price, recipe, campaign, meal menu, category,
 * layout, search and healthcare values. Values arrive through the full constructor, through the
 * bit-mask constructor that nulls selected arguments, or through the Parcel constructor used by
 * CREATOR. writeToParcel and the Parcel constructor must list the fields in the same order with
 * matching write and read calls, since a Parcel holds no field names. equals and hashCode cover
 * every field, giving value semantics.
 */
package app.listing;

import app.menu.DisplayMode;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto;

/**
 * Every field except sectionId is a nullable reference type, so null means the value was not
 * supplied; sectionId is a primitive int and always has a value.
 */
public final class PremiumRegisterParams implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when unparcelling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator CREATOR = new Creator(null);
    private final DisplayMode buttonPosition;
    private final String campaign;
    private final String campaignParam;
    private final String feature;
    private final String healthcareDate;
    private final Long healthcareRecordId;
    private final String healthcareTargetCourse;
    private final Float healthcareTargetWeight;
    private final Integer healthcareTabPosition;
    private final String layoutId;
    private final String layoutVersion;
    private final WeeklyMealMenuDto mealMenuDto;
    private final Integer mealMenuNum;
    private final Long parentCategoryId;
    private final Double price;
    private final String productId;
    private final Long recipeId;
    private final Long selectedCategoryId;
    private final int sectionId;
    private final String searchKeyword;

    public static final class Creator implements Parcelable.Creator {
        private Creator() {
        }

        /**
         * Called only with null from the CREATOR initializer, and delegates to the private
         * constructor.
         */
        public /* synthetic */ Creator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the Parcel constructor, which reads the fields in the order writeToParcel
         * wrote them.
         */
        @Override // android.os.Parcelable.Creator
        public PremiumRegisterParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PremiumRegisterParams(parcel);
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * asks.
         */
        @Override // android.os.Parcelable.Creator
        public PremiumRegisterParams[] newArray(int size) {
            return new PremiumRegisterParams[size];
        }
    }

    /**
     * Stores each argument as given with no checks, so any argument but sectionId may be null.
     */
    public PremiumRegisterParams(String productId, int sectionId, Double price, String feature, Long recipeId, DisplayMode buttonPosition, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String layoutVersion, String layoutId, String searchKeyword, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse) {
        this.productId = productId;
        this.sectionId = sectionId;
        this.price = price;
        this.feature = feature;
        this.recipeId = recipeId;
        this.buttonPosition = buttonPosition;
        this.campaign = campaign;
        this.campaignParam = campaignParam;
        this.mealMenuDto = mealMenuDto;
        this.mealMenuNum = mealMenuNum;
        this.parentCategoryId = parentCategoryId;
        this.selectedCategoryId = selectedCategoryId;
        this.layoutVersion = layoutVersion;
        this.layoutId = layoutId;
        this.searchKeyword = searchKeyword;
        this.healthcareDate = healthcareDate;
        this.healthcareTabPosition = healthcareTabPosition;
        this.healthcareRecordId = healthcareRecordId;
        this.healthcareTargetWeight = healthcareTargetWeight;
        this.healthcareTargetCourse = healthcareTargetCourse;
    }

    // each set bit in mask replaces the matching argument with null
    public /* synthetic */ PremiumRegisterParams(String productId, int sectionId, Double price, String feature, Long recipeId, DisplayMode buttonPosition, String campaign, String campaignParam, WeeklyMealMenuDto mealMenuDto, Integer mealMenuNum, Long parentCategoryId, Long selectedCategoryId, String layoutVersion, String layoutId, String searchKeyword, String healthcareDate, Integer healthcareTabPosition, Long healthcareRecordId, Float healthcareTargetWeight, String healthcareTargetCourse, int mask, DefaultConstructorMarker marker) {
        // Argument k, counting from 0, is tested with the value 2 to the power k. So 1 is
        // productId, 4 is price, 8192 is layoutId and 524288 is healthcareTargetCourse. The value
        // 2 is never tested because sectionId is a primitive and cannot be null. A mask of 0
        // passes every argument through unchanged.
        this((mask & 1) != 0 ? null : productId, sectionId, (mask & 4) != 0 ? null : price, (mask & 8) != 0 ? null : feature, (mask & 16) != 0 ? null : recipeId, (mask & 32) != 0 ? null : buttonPosition, (mask & 64) != 0 ? null : campaign, (mask & 128) != 0 ? null : campaignParam, (mask & 256) != 0 ? null : mealMenuDto, (mask & 512) != 0 ? null : mealMenuNum, (mask & 1024) != 0 ? null : parentCategoryId, (mask & 2048) != 0 ? null : selectedCategoryId, (mask & 4096) != 0 ? null : layoutVersion, (mask & 8192) != 0 ? null : layoutId, (mask & 16384) != 0 ? null : searchKeyword, (mask & 32768) != 0 ? null : healthcareDate, (mask & 65536) != 0 ? null : healthcareTabPosition, (mask & 131072) != 0 ? null : healthcareRecordId, (mask & 262144) != 0 ? null : healthcareTargetWeight, (mask & 524288) != 0 ? null : healthcareTargetCourse);
    }

    public final DisplayMode getButtonPosition() {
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

    public final String getHealthcareDate() {
        return this.healthcareDate;
    }

    public final Long getHealthcareRecordId() {
        return this.healthcareRecordId;
    }

    public final Integer getHealthcareTabPosition() {
        return this.healthcareTabPosition;
    }

    public final String getLayoutId() {
        return this.layoutId;
    }

    public final String getLayoutVersion() {
        return this.layoutVersion;
    }

    public final WeeklyMealMenuDto getMealMenuDto() {
        return this.mealMenuDto;
    }

    public final Long getParentCategoryId() {
        return this.parentCategoryId;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final Long getRecipeId() {
        return this.recipeId;
    }

    public final Long getSelectedCategoryId() {
        return this.selectedCategoryId;
    }

    public final int getSectionId() {
        return this.sectionId;
    }

    public final String getSearchKeyword() {
        return this.searchKeyword;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Lists every field by name; nested objects and boxed numbers appear through their own
     * toString, and nulls as "null".
     */
    public String toString() {
        return "PremiumRegister(productId=" + this.productId + ", sectionId=" + this.sectionId + ", price=" + this.price + ", feature=" + this.feature + ", recipeId=" + this.recipeId + ", buttonPosition=" + this.buttonPosition + ", campaign=" + this.campaign + ", campaignParam=" + this.campaignParam + ", mealMenuDto=" + this.mealMenuDto + ", mealMenuNum=" + this.mealMenuNum + ", parentCategoryId=" + this.parentCategoryId + ", selectedCategoryId=" + this.selectedCategoryId + ", layoutVersion=" + this.layoutVersion + ", layoutId=" + this.layoutId + ", searchKeyword=" + this.searchKeyword + ", healthcareDate=" + this.healthcareDate + ", healthcareTabPosition=" + this.healthcareTabPosition + ", healthcareRecordId=" + this.healthcareRecordId + ", healthcareTargetWeight=" + this.healthcareTargetWeight + ", healthcareTargetCourse=" + this.healthcareTargetCourse + ')';
    }

    /**
     * Boxed numbers go through writeValue, which writes a type tag before the value so that null
     * can be told apart and restored. Strings use writeString, which also keeps null. Adding,
     * removing or reordering a line here needs the same change in the Parcel constructor, or every
     * later field is read from the wrong position.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.productId);
        // sectionId is the only field written as a raw int, with no type tag, so readInt must read
        // it back at exactly this position.
        parcel.writeInt(this.sectionId);
        parcel.writeValue(this.price);
        parcel.writeString(this.feature);
        parcel.writeValue(this.recipeId);
        // writeParcelable writes the class name first and accepts null, which readParcelable then
        // returns as null.
        parcel.writeParcelable(this.buttonPosition, flags);
        parcel.writeString(this.campaign);
        parcel.writeString(this.campaignParam);
        parcel.writeParcelable(this.mealMenuDto, flags);
        parcel.writeValue(this.mealMenuNum);
        parcel.writeValue(this.parentCategoryId);
        parcel.writeValue(this.selectedCategoryId);
        parcel.writeString(this.layoutVersion);
        parcel.writeString(this.layoutId);
        parcel.writeString(this.searchKeyword);
        parcel.writeString(this.healthcareDate);
        parcel.writeValue(this.healthcareTabPosition);
        parcel.writeValue(this.healthcareRecordId);
        parcel.writeValue(this.healthcareTargetWeight);
        parcel.writeString(this.healthcareTargetCourse);
    }

    /**
     * Reads back exactly what writeToParcel wrote, one call per field in the same order:
     * readString for strings, readInt for sectionId, readValue for boxed numbers and
     * readParcelable for the two nested objects.
     */
    public PremiumRegisterParams(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String productId = parcel.readString();
        int sectionId = parcel.readInt();
        // readValue returns the tagged value or null; the instanceof check turns null, or a value
        // of any other type, into null instead of throwing a cast error.
        Object priceValue = parcel.readValue(Double.TYPE.getClassLoader());
        Double price = priceValue instanceof Double ? (Double) priceValue : null;
        String feature = parcel.readString();
        Object recipeIdValue = parcel.readValue(Long.TYPE.getClassLoader());
        Long recipeId = recipeIdValue instanceof Long ? (Long) recipeIdValue : null;
        // The class loaders of DisplayMode and WeeklyMealMenuDto are passed so their Parcelable
        // creators can be found.
        DisplayMode buttonPosition = (DisplayMode) parcel.readParcelable(DisplayMode.class.getClassLoader());
        String campaign = parcel.readString();
        String campaignParam = parcel.readString();
        WeeklyMealMenuDto mealMenuDto = (WeeklyMealMenuDto) parcel.readParcelable(WeeklyMealMenuDto.class.getClassLoader());
        // The same unwrap pattern repeats for each boxed Integer, Long and Float field below; a
        // value written with writeValue comes back with its own boxed type, so the checks succeed
        // for data this class wrote.
        Object mealMenuNumValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer mealMenuNum = mealMenuNumValue instanceof Integer ? (Integer) mealMenuNumValue : null;
        Object parentCategoryIdValue = parcel.readValue(Long.TYPE.getClassLoader());
        Long parentCategoryId = parentCategoryIdValue instanceof Long ? (Long) parentCategoryIdValue : null;
        Object selectedCategoryIdValue = parcel.readValue(Long.TYPE.getClassLoader());
        Long selectedCategoryId = selectedCategoryIdValue instanceof Long ? (Long) selectedCategoryIdValue : null;
        String layoutVersion = parcel.readString();
        String layoutId = parcel.readString();
        String searchKeyword = parcel.readString();
        String healthcareDate = parcel.readString();
        Object healthcareTabPositionValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer healthcareTabPosition = healthcareTabPositionValue instanceof Integer ? (Integer) healthcareTabPositionValue : null;
        Object healthcareRecordIdValue = parcel.readValue(Long.TYPE.getClassLoader());
        Long healthcareRecordId = healthcareRecordIdValue instanceof Long ? (Long) healthcareRecordIdValue : null;
        Object healthcareTargetWeightValue = parcel.readValue(Float.TYPE.getClassLoader());
        Float healthcareTargetWeight = healthcareTargetWeightValue instanceof Float ? (Float) healthcareTargetWeightValue : null;
        String healthcareTargetCourse = parcel.readString();
        // Fields are assigned only after all reads finish, in the same order as in the full
        // constructor.
        this.productId = productId;
        this.sectionId = sectionId;
        this.price = price;
        this.feature = feature;
        this.recipeId = recipeId;
        this.buttonPosition = buttonPosition;
        this.campaign = campaign;
        this.campaignParam = campaignParam;
        this.mealMenuDto = mealMenuDto;
        this.mealMenuNum = mealMenuNum;
        this.parentCategoryId = parentCategoryId;
        this.selectedCategoryId = selectedCategoryId;
        this.layoutVersion = layoutVersion;
        this.layoutId = layoutId;
        this.searchKeyword = searchKeyword;
        this.healthcareDate = healthcareDate;
        this.healthcareTabPosition = healthcareTabPosition;
        this.healthcareRecordId = healthcareRecordId;
        this.healthcareTargetWeight = healthcareTargetWeight;
        this.healthcareTargetCourse = healthcareTargetCourse;
    }

    /**
     * Compares all twenty fields. buttonPosition is compared by identity with !=, while the others
     * use Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumRegisterParams)) {
            return false;
        }
        PremiumRegisterParams premiumRegisterParams = (PremiumRegisterParams) other;
        if (!Intrinsics.areEqual(this.productId, premiumRegisterParams.productId) || this.sectionId != premiumRegisterParams.sectionId || !Intrinsics.areEqual(this.price, premiumRegisterParams.price) || !Intrinsics.areEqual(this.feature, premiumRegisterParams.feature) || !Intrinsics.areEqual(this.recipeId, premiumRegisterParams.recipeId) || this.buttonPosition != premiumRegisterParams.buttonPosition || !Intrinsics.areEqual(this.campaign, premiumRegisterParams.campaign) || !Intrinsics.areEqual(this.campaignParam, premiumRegisterParams.campaignParam) || !Intrinsics.areEqual(this.mealMenuDto, premiumRegisterParams.mealMenuDto) || !Intrinsics.areEqual(this.mealMenuNum, premiumRegisterParams.mealMenuNum) || !Intrinsics.areEqual(this.parentCategoryId, premiumRegisterParams.parentCategoryId) || !Intrinsics.areEqual(this.selectedCategoryId, premiumRegisterParams.selectedCategoryId) || !Intrinsics.areEqual(this.layoutVersion, premiumRegisterParams.layoutVersion) || !Intrinsics.areEqual(this.layoutId, premiumRegisterParams.layoutId) || !Intrinsics.areEqual(this.searchKeyword, premiumRegisterParams.searchKeyword) || !Intrinsics.areEqual(this.healthcareDate, premiumRegisterParams.healthcareDate) || !Intrinsics.areEqual(this.healthcareTabPosition, premiumRegisterParams.healthcareTabPosition) || !Intrinsics.areEqual(this.healthcareRecordId, premiumRegisterParams.healthcareRecordId) || !Intrinsics.areEqual(this.healthcareTargetWeight, premiumRegisterParams.healthcareTargetWeight) || !Intrinsics.areEqual(this.healthcareTargetCourse, premiumRegisterParams.healthcareTargetCourse)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields, in constructor order, into a running value that is multiplied by 31 at
     * each step; a null field adds 0, and overflow simply wraps. Integer.hashCode of sectionId is
     * sectionId itself, so for a null productId and sectionId 3 the first step gives (0 × 31 + 3)
     * × 31 = 93. Each further null field then only multiplies by 31.
     */
    public int hashCode() {
        String productId = this.productId;
        int hash = (((productId == null ? 0 : productId.hashCode()) * 31) + Integer.hashCode(this.sectionId)) * 31;
        Double price = this.price;
        int hash2 = (hash + (price == null ? 0 : price.hashCode())) * 31;
        String feature = this.feature;
        int hash3 = (hash2 + (feature == null ? 0 : feature.hashCode())) * 31;
        Long recipeId = this.recipeId;
        int hash4 = (hash3 + (recipeId == null ? 0 : recipeId.hashCode())) * 31;
        DisplayMode buttonPosition = this.buttonPosition;
        int hash5 = (hash4 + (buttonPosition == null ? 0 : buttonPosition.hashCode())) * 31;
        String campaign = this.campaign;
        int hash6 = (hash5 + (campaign == null ? 0 : campaign.hashCode())) * 31;
        String campaignParam = this.campaignParam;
        int hash7 = (hash6 + (campaignParam == null ? 0 : campaignParam.hashCode())) * 31;
        WeeklyMealMenuDto mealMenuDto = this.mealMenuDto;
        int hash8 = (hash7 + (mealMenuDto == null ? 0 : mealMenuDto.hashCode())) * 31;
        Integer mealMenuNum = this.mealMenuNum;
        int hash9 = (hash8 + (mealMenuNum == null ? 0 : mealMenuNum.hashCode())) * 31;
        Long parentCategoryId = this.parentCategoryId;
        int hash10 = (hash9 + (parentCategoryId == null ? 0 : parentCategoryId.hashCode())) * 31;
        Long selectedCategoryId = this.selectedCategoryId;
        int hash11 = (hash10 + (selectedCategoryId == null ? 0 : selectedCategoryId.hashCode())) * 31;
        String layoutVersion = this.layoutVersion;
        int hash12 = (hash11 + (layoutVersion == null ? 0 : layoutVersion.hashCode())) * 31;
        String layoutId = this.layoutId;
        int hash13 = (hash12 + (layoutId == null ? 0 : layoutId.hashCode())) * 31;
        String searchKeyword = this.searchKeyword;
        int hash14 = (hash13 + (searchKeyword == null ? 0 : searchKeyword.hashCode())) * 31;
        String healthcareDate = this.healthcareDate;
        int hash15 = (hash14 + (healthcareDate == null ? 0 : healthcareDate.hashCode())) * 31;
        Integer healthcareTabPosition = this.healthcareTabPosition;
        int hash16 = (hash15 + (healthcareTabPosition == null ? 0 : healthcareTabPosition.hashCode())) * 31;
        Long healthcareRecordId = this.healthcareRecordId;
        int hash17 = (hash16 + (healthcareRecordId == null ? 0 : healthcareRecordId.hashCode())) * 31;
        Float healthcareTargetWeight = this.healthcareTargetWeight;
        int hash18 = (hash17 + (healthcareTargetWeight == null ? 0 : healthcareTargetWeight.hashCode())) * 31;
        String healthcareTargetCourse = this.healthcareTargetCourse;
        // The last field is added without a final multiplication by 31.
        return hash18 + (healthcareTargetCourse != null ? healthcareTargetCourse.hashCode() : 0);
    }
}
