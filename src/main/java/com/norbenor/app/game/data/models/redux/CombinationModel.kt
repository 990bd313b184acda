/*
 * Makes a combination type and its cards parcelable. The parcel holds the type's enum name, then
 * the card count, then each card's index in list order. createFromParcel must read these values in
 * that same order.
 */
package com.norbenor.app.game.data.models.redux

import android.os.Parcel
import android.os.Parcelable
import com.fennelio.logic.data.models.table.combinations.CombinationType

class CombinationModel(
    val type: CombinationType,
    val cards: List<CardModel>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(type.name)
        writeInt(cards.size)
        cards.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CombinationModel> {
            override fun createFromParcel(parcel: Parcel): CombinationModel = with(parcel) {
                CombinationModel(
                    CombinationType.valueOf(readString()!!),
                    (0 until readInt()).mapTo(arrayListOf()) { CardModel.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CombinationModel>(size)
        }
    }
}
