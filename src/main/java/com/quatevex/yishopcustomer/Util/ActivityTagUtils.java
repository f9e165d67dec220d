/*
 * Appends the colored tags shown before a goods name to a list owned by the caller. Activity tags,
 * custom labels and full-cut tags use the primary theme color, read on every call. Virtual, gift,
 * combo and member price tags use the secondary color held in ORANGE.
 */
package com.quatevex.yishopcustomer.Util;

import com.quatevex.yishopcustomer.View.TagTextView.TagItem;

import java.util.List;

/**
 * 商品名前的活动标签
 */
public class ActivityTagUtils {
    /**
     * Read once, when the class loads, so a later change to the secondary theme color is not
     * picked up here.
     */
    private static final int ORANGE = UserManager.getInstance().getSecondaryColor();

    /** 商品参加的活动：1 团购、3 拼团、6 砍价、8 预售、11 限时折扣；goods_mode 1 为虚拟商品 */
    public static void addActivityTags(int actType, int goodsMode, List<TagItem> list) {
        // An unlisted activity type maps to null and adds no tag. For example, actType 6 with
        // goodsMode 1 adds the bargain tag first and then the virtual tag.
        String name = actType == 1 ? "团购" : actType == 3 ? "拼团" : actType == 6 ? "砍价"
                : actType == 8 ? "预售" : actType == 11 ? "限时折扣" : null;
        if (name != null) {
            list.add(new TagItem(name, UserManager.getInstance().getPrimaryColor()));
        }
        if (goodsMode == 1) {
            list.add(new TagItem("虚拟", ORANGE));
        }
    }

    public static void addGiftTag(List<TagItem> list, int goodsType) {
        list.add(new TagItem("赠品", ORANGE));
    }

    public static void addFullCutTag(List<TagItem> list) {
        list.add(new TagItem("满减送", UserManager.getInstance().getPrimaryColor()));
    }

    public static void addFullCutPointTag(List<TagItem> list) {
        list.add(new TagItem("满送" + UserManager.getInstance().integralName, UserManager.getInstance().getPrimaryColor()));
    }

    public static void addComboTag(List<TagItem> list) {
        list.add(new TagItem("组合", ORANGE));
    }

    public static void addMemberPriceTag(List<TagItem> list) {
        list.add(new TagItem("会员价", ORANGE));
    }

    public static void addSubLabelTag(List<TagItem> list, String label) {
        list.add(new TagItem(label, UserManager.getInstance().getPrimaryColor()));
    }
}
