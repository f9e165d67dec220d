/*
 * Builds the Intents that open app screens; each helper puts one or two identifiers under
 * IntentKeys extras for a target Activity or for the Intent returned by a fragment's newIntent.
 * routeIntent maps a type code string to one of these helpers and passes the same param on as a
 * product, shop, URL, category, brand or activity id. Unknown codes depend on login state in
 * UserManager: logged-out users go to login with the original code and param, and logged-in users
 * go to the message center.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.Fragment.GroupBuyListFragment;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 同一个Factory负责构建页面跳转的Intent
 */
public class IntentFactory {

    /**
     * 构建WebView的Intent
     */
    public static Intent buildWebIntent(Context context, String url) {
        Intent intent = new Intent(context, HybridWebViewActivity.class);
        // A path is appended to BASE_URL; a full http or https address is kept as it is.
        intent.putExtra(IntentKeys.KEY_URL.getValue(), url.matches("https?://.*") ? url : ApiUrls.BASE_URL + url);
        return intent;
    }

    /**
     * 构建商品详情的Intent
     */
    public static Intent buildGoodsIntent(Context context, String skuId) {
        Intent intent = new Intent(context, GoodsActivity.class);
        intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), skuId);
        return intent;
    }

    /**
     * 构建商品列表的Intent
     */
    public static Intent buildGoodsListIntent(Context context, String categoryId, String brandId) {
        Intent intent = GoodsListFragment.newIntent(context);
        // Null or empty ids are left out of the extras, so routeIntent's codes 3 and 5 each carry
        // only a category or only a brand.
        if (null != categoryId && categoryId.length() > 0) {
            intent.putExtra(IntentKeys.KEY_CATEGORY.getValue(), categoryId);
        }
        if (null != brandId && brandId.length() > 0) {
            intent.putExtra(IntentKeys.KEY_GOODS_BRAND_ID.getValue(), brandId);
        }
        return intent;
    }

    /**
     * 构建团购列表的Intent
     */
    public static Intent buildGroupBuyIntent(Context context, String actId) {
        Intent intent = GroupBuyListFragment.newIntent(context);
        intent.putExtra(IntentKeys.KEY_GROUP_BUY_ACT_ID.getValue(), actId);
        return intent;
    }

    /**
     * 构建登录页面的Intent
     */
    public static Intent buildLoginIntent(Context context, String type, String param) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(IntentKeys.KEY_TYPE_PUSH.getValue(), type);
        intent.putExtra(IntentKeys.KEY_TYPE_PUSH_VALUE.getValue(), param);
        return intent;
    }

    /**
     * 构建消息中心的Intent
     */
    public static Intent buildMessageCenterIntent(Context context) {
        return MessageCenterFragment.newIntent(context);
    }

    /**
     * 根据类型构建跳转的Intent
     * 0.商品详情页面
     * 1.店铺详情页面
     * 2.外链页面
     * 3.商品列表分类模式页面
     * 4.团购列表页面
     * 5.商品列表品牌模式页面
     * 其他：未登录时进入登录页面，已登录时进入消息中心
     */
    public static Intent routeIntent(Context context, String type, String param) {
        Intent intent = null;
        // type must not be null, because a switch on a null String throws NullPointerException.
        // Codes are matched as exact strings, so "00" or " 0" fall to the default branch.
        switch (type){
            case "0":      //0.点击跳转到商品详情页面
                intent = buildGoodsIntent(context, param);
                break;
            case "1":       //1.点击进入店铺详情页面
                intent = IntentFactory.buildShopIntent(context, param);
                break;
            case "2":       //2.点击跳转到外链页面
                intent = IntentFactory.buildWebIntent(context, param);
                break;
            case "3":       //3.点击跳转到商品列表分类模式页面
                intent = IntentFactory.buildGoodsListIntent(context, param, null);
                break;
            // Code 4 passes param as the group-buy activity id.
            case "4":
                intent = IntentFactory.buildGroupBuyIntent(context, param);
                break;
            case "5":       //5.点击跳转到商品列表品牌模式页面
                intent = IntentFactory.buildGoodsListIntent(context, null, param);
                break;
            case "6":
                // Code 6 hands the whole param to CommonUtil.parseIntent instead of using it as an
                // id.
                intent = CommonUtil.parseIntent(param);
                break;
            default:
                if (!UserManager.getInstance().isLogin()){
                    // The loginFromPush flag on the shared UserManager is set before the login
                    // Intent is built; type and param go along as extras under the push keys.
                    UserManager.getInstance().loginFromPush = true;
                    intent = IntentFactory.buildLoginIntent(context, type, param);
                } else {
                    intent = IntentFactory.buildMessageCenterIntent(context);
                }
                break;
        }
        return intent;
    }

    /**
     * 构建店铺详情的Intent
     */
    public static Intent buildShopIntent(Context context, String shopId) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        return intent;
    }

}
