// Stand-in for an R8-merged Parcelable.Creator class; kind 22 creates androidx.activity's
// ActivityResult (the copy in app.activityresult): resultCode, a 0/1 flag, then the Intent if the flag is 1.
package creators

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.activityresult.ActivityResult

class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        val resultCode = parcel.readInt()
        val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
        return ActivityResult(data, resultCode)
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls<ActivityResult>(size) as Array<Any?>
}
