/*
 * Parcelable data holder for one friend who helped cut the price. The Parcel constructor and
 * writeToParcel read and write the same two strings in the same order, so a new field has to be
 * added to both. CREATOR rebuilds instances on the receiving side.
 */
package com.quatevex.yishopcustomer.ResponseModel.PlatBargain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮砍的好友：昵称和砍掉的金额
 */
public class HelpBargainBean implements Parcelable {
    public String nickname;
    public String bargain_amount;

    public HelpBargainBean() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. Swapping the two reads would swap
     * nickname and bargain_amount.
     */
    protected HelpBargainBean(Parcel in) {
        nickname = in.readString();
        bargain_amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(bargain_amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HelpBargainBean> CREATOR = new Creator<HelpBargainBean>() {
        @Override
        public HelpBargainBean createFromParcel(Parcel in) {
            return new HelpBargainBean(in);
        }

        @Override
        public HelpBargainBean[] newArray(int size) {
            return new HelpBargainBean[size];
        }
    };
}
