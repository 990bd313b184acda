/*
 * Wraps a card index so it can travel in an Android Parcel: writeToParcel stores the single int,
 * and CREATOR rebuilds the card by reading that int back.
 */
package com.norbenor.app.game.data.models.redux

import android.os.Parcel
import android.os.Parcelable

class CardModel(val index: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardModel> {
            override fun createFromParcel(parcel: Parcel): CardModel {
                // Reads exactly one int, the same amount writeToParcel writes, so CombinationModel
                // can read several cards back to back from one parcel.
                return CardModel(parcel.readInt())
            }

            override fun newArray(size: Int): Array<CardModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
