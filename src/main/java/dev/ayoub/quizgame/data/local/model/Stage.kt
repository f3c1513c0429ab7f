/*
 * Describes one stage of a category with its score and lock flag, and flattens it into a Parcel.
 * Only the four constructor values are written and read back, so numberOfCorrectAnswers and
 * userCurrentScore come back as 0.
 */
package dev.ayoub.quizgame.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class Stage(
    val id:Int,
    val categoryID:Int,
    val stageScore:Int,
    var isLocked:Int
):Parcelable {

    var numberOfCorrectAnswers = 0
    var userCurrentScore = 0

    fun isStageLocked():Boolean{
        // Only 1 means locked; 0 or any other value reads as unlocked.
        return isLocked == 1
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order must match the reads in the Parcel constructor.
        out.writeInt(id)
        out.writeInt(categoryID)
        out.writeInt(stageScore)
        out.writeInt(isLocked)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stage> {
        override fun createFromParcel(parcel: Parcel): Stage {
            return Stage(parcel)
        }

        override fun newArray(size: Int): Array<Stage?> {
            return arrayOfNulls(size)
        }
    }
}
