/*
 * Holds a user's account data, with some JSON keys mapped to fields by Gson's SerializedName, and
 * lets it be passed between Android components as a Parcelable. Two derived properties summarise
 * the five account-link flags. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them, so any field change has to be made in both places.
 */
package tv.every.delishkitchen.core.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ユーザ情報.
 *
 */
data class UserDto(

    /** ユーザID  */
    var id: Long,

    /** ユーザ名入力済みかどうか   */
    var hasName: Boolean,

    /**
     * ユーザ名前.
     */
    var name: String,

    /** ユーザ画像定義済みかどうか   */
    var hasImage: Boolean,

    /**
     * ユーザ画像URL.
     */
    var imageUrl: String,

    /**
     * メールアドレス.
     */
    var email: String,

    /**
     * メール許諾フラグ.
     */
    @SerializedName("agree_to_use_email") var isAgreeToUseEmail: Boolean,

    /**
     * トークン.
     */
    var token: String,

    /** LINEログインをしているかどうか .  */
    @SerializedName("link_line") var isLinkLine: Boolean,

    /** メールアドレスをしているかどうか .  */
    @SerializedName("link_email") var isLinkEmail: Boolean,

    /** docomoアカウントをしているかどうか .  */
    @SerializedName("link_docomo") var isLinkDocomo: Boolean,

    /** softbankアカウントをしているかどうか .  */
    @SerializedName("link_softbank") var isLinkSoftbank: Boolean,

    /** auIDをしているかどうか .  */
    @SerializedName("link_au") var isLinkAu: Boolean,

    /** 該当するユーザーは既に存在するかどうか   */
    var isExistUser: Boolean,

    /** ユーザー作成日時   */
    var createdAt: String

) : Parcelable {

    /**
     * Builds a new list on each access, adding the codes 3 to 7 in fixed order for each set link
     * flag; for example, with only isLinkLine and isLinkAu true the result is [3, 7].
     */
    val linkedProviders: List<Int>
        get() {
            val linkedProviders = ArrayList<Int>()
            if (isLinkLine) {
                linkedProviders.add(3)
            }
            if (isLinkEmail) {
                linkedProviders.add(4)
            }
            if (isLinkDocomo) {
                linkedProviders.add(5)
            }
            if (isLinkSoftbank) {
                linkedProviders.add(6)
            }
            if (isLinkAu) {
                linkedProviders.add(7)
            }

            return linkedProviders
        }

    /**
     * True exactly when linkedProviders would be empty, that is, when none of the five link flags
     * is set.
     */
    val isAnonymous: Boolean
        get() {
            return !isLinkLine && !isLinkEmail && !isLinkDocomo && !isLinkSoftbank && !isLinkAu
        }

    /**
     * Booleans come back as non-zero bytes, and each !! throws if the parcel yields a null string
     * where a String is expected.
     */
    constructor(src: Parcel) : this(
        src.readLong(), 0 != src.readByte().toInt(),
        src.readString()!!, 0 != src.readByte().toInt(),
        src.readString()!!, src.readString()!!, 0 != src.readByte().toInt(),
        src.readString()!!, 0 != src.readByte().toInt(),
        0 != src.readByte().toInt(), 0 != src.readByte().toInt(),
        0 != src.readByte().toInt(), 0 != src.readByte().toInt(),
        0 != src.readByte().toInt(), src.readString()!!
    )

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each Boolean as a 1 or 0 byte, in the order the Parcel constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeByte((if (hasName) 1 else 0).toByte())
            writeString(name)
            writeByte((if (hasImage) 1 else 0).toByte())
            writeString(imageUrl)
            writeString(email)
            writeByte((if (isAgreeToUseEmail) 1 else 0).toByte())
            writeString(token)
            writeByte((if (isLinkLine) 1 else 0).toByte())
            writeByte((if (isLinkEmail) 1 else 0).toByte())
            writeByte((if (isLinkDocomo) 1 else 0).toByte())
            writeByte((if (isLinkSoftbank) 1 else 0).toByte())
            writeByte((if (isLinkAu) 1 else 0).toByte())
            writeByte((if (isExistUser) 1 else 0).toByte())
            writeString(createdAt)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDto> = object : Parcelable.Creator<UserDto> {
            override fun createFromParcel(source: Parcel): UserDto {
                return UserDto(source)
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<UserDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
