/*
 * The three ratings are held as strings, so no numeric parsing happens here.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

/**
 * 店铺评分：描述相符、物流服务、服务态度
 */
public class ShopInfoRateModel {
    public String descriptionRate;
    public String expressRate;
    public String serviceRate;
}
