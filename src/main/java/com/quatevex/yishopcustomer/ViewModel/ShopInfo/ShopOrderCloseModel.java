/*
 * A Parcelable bundle of closing-page data: writeToParcel writes shop_name, close_image,
 * open_time, then containerId, and the Parcel constructor reads them back in the same order.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打烊页面的数据：店铺名、打烊图片、营业时间和放置页面的容器
 */
public class ShopOrderCloseModel implements Parcelable {
    public String shop_name;
    public String close_image;
    public String open_time;
    public int containerId;

    public ShopOrderCloseModel() {
    }

    protected ShopOrderCloseModel(Parcel in) {
        shop_name = in.readString();
        close_image = in.readString();
        open_time = in.readString();
        // containerId travels as a plain int. A new field must be added at the same spot in both
        // the writer and this reader, or later values shift.
        containerId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_name);
        dest.writeString(close_image);
        dest.writeString(open_time);
        dest.writeInt(containerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopOrderCloseModel> CREATOR = new Creator<ShopOrderCloseModel>() {
        @Override
        public ShopOrderCloseModel createFromParcel(Parcel in) {
            return new ShopOrderCloseModel(in);
        }

        @Override
        public ShopOrderCloseModel[] newArray(int size) {
            return new ShopOrderCloseModel[size];
        }
    };
}
