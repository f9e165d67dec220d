package com.quatevex.yishopcustomer.Fragment;

/**
 * 商品详情页的分页
 */
public class GoodsDetailFragment extends YSCBaseFragment {
}
