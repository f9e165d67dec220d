/*
 * Two int flags, both 0 until they are set.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

/**
 * 店铺资质：有营业执照、有特殊资质时为 1
 */
public class ShopInfoImageModel {
    public int show_license;
    public int show_special_aptitude;
}
