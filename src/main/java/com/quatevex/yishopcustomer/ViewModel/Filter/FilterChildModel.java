/*
 * A Parcelable filter option: writeToParcel writes title, value, selected and type, and the Parcel
 * constructor reads them back in that same order.
 */
package com.quatevex.yishopcustomer.ViewModel.Filter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 筛选组中的一项，type 决定它在筛选页中的样式
 */
public class FilterChildModel implements Parcelable {
    public String title;
    public String value;
    public boolean selected;
    public String type;

    public FilterChildModel() {
    }

    /**
     * Any added field must be read here and written in writeToParcel at the same position, or
     * every later field reads the wrong data.
     */
    protected FilterChildModel(Parcel in) {
        title = in.readString();
        value = in.readString();
        // selected travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterChildModel> CREATOR = new Creator<FilterChildModel>() {
        @Override
        public FilterChildModel createFromParcel(Parcel in) {
            return new FilterChildModel(in);
        }

        @Override
        public FilterChildModel[] newArray(int size) {
            return new FilterChildModel[size];
        }
    };
}
