/*
 * A Parcelable group of filter options: title and type go first, then the children list, written
 * and read in the same order.
 */
package com.quatevex.yishopcustomer.ViewModel.Filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组筛选项，在筛选页中以标题开头
 */
public class FilterGroupModel implements Parcelable {
    public String title;
    public String type;
    /**
     * Starts as an empty list, which the Parcel constructor fills through readTypedList.
     */
    public List<FilterChildModel> children = new ArrayList<>();

    public FilterGroupModel() {
    }

    protected FilterGroupModel(Parcel in) {
        title = in.readString();
        type = in.readString();
        in.readTypedList(children, FilterChildModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(type);
        // Each child is written through FilterChildModel.writeToParcel and rebuilt with its
        // CREATOR when read.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterGroupModel> CREATOR = new Creator<FilterGroupModel>() {
        @Override
        public FilterGroupModel createFromParcel(Parcel in) {
            return new FilterGroupModel(in);
        }

        @Override
        public FilterGroupModel[] newArray(int size) {
            return new FilterGroupModel[size];
        }
    };
}
