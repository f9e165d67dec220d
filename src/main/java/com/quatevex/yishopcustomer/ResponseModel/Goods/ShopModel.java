/*
 * Serializable so it can be passed between pages; all fields are strings, including the scores.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.io.Serializable;

/**
 * 店铺的基本信息
 */
public class ShopModel implements Serializable {
    public String shop_name;
    public String shop_image;
    public String shop_sign_m;
    public String close_image;
    public String detail_introduce;
    public String service_tel;
    /** 店铺首页把信用图片放在这里传给其他页面 */
    public String url;
    public String duration_time;
    public String region_name;
    /** 评分：描述相符、物流服务、服务态度 */
    public String desc_score;
    public String send_score;
    public String service_score;
}
