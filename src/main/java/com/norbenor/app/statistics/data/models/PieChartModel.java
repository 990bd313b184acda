/*
 * Carries one pie chart's value and label, and can travel through a Parcel: CREATOR rebuilds
 * instances with the Parcel constructor from what writeToParcel wrote.
 */
package com.norbenor.app.statistics.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PieChartModel implements Parcelable {

    public static final Creator<PieChartModel> CREATOR = new Creator<PieChartModel>() {
        @Override
        public PieChartModel createFromParcel(Parcel source) {
            return new PieChartModel(source);
        }

        @Override
        public PieChartModel[] newArray(int size) {
            return new PieChartModel[size];
        }
    };

    public int percent;
    public String title;

    /**
     * The percent is stored as given, with no range check.
     */
    public PieChartModel(int percent, String title) {
        this.percent = percent;
        this.title = title;
    }

    /**
     * Reads the int and then the string, the same order writeToParcel writes them; changing one
     * order without the other mixes up the fields.
     */
    public PieChartModel(Parcel source) {
        this.percent = source.readInt();
        this.title = source.readString();
    }

    public int getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.percent);
        dest.writeString(this.title);
    }
}
