package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator

/**
 * Represents the output of an Activity.
 *
 * @param data The data returned by the Activity (may be null).
 * @param resultCode The result code as returned by the Activity, usually
 *                   [Activity.RESULT_OK] or
 *                   [Activity.RESULT_CANCELED] or a custom return code.
 */
class ActivityResult(val data: Intent?, val resultCode: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes resultCode, then a 1 or 0 flag saying whether Intent data follows, then the data
     * itself. CREATOR must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(dest, flags)
    }

    /**
     * The two standard codes print by name. Any other code prints as its number, e.g.
     * "resultCode=5".
     */
    override fun toString(): String {
        return "ActivityResult{" +
                "resultCode=" + when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        } +
                ", data=" + data +
                '}'
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> =
            ParcelCreator(22) as Parcelable.Creator<ActivityResult>
    }
}
