/*
 * Builds the small coloured tags shown before address text, always in the current primary colour.
 */
package com.quatevex.yishopcustomer.Util;

import com.quatevex.yishopcustomer.View.TagTextView;

/**
 * 文字前的小标签
 */
public class TagUtils {

    /** 地址标签（如“家”“公司”），主题色 */
    public static TagTextView.TagItem createLabelTag(String label) {
        return new TagTextView.TagItem(label, UserManager.getInstance().getPrimaryColor());
    }
}
