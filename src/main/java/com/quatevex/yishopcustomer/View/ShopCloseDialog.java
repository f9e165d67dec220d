/*
 * Builds the dialog around one ImageView that keeps the image's aspect ratio and closes the dialog
 * when tapped.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.quatevex.yishopcustomer.Util.CommonUtil;

/**
 * 店铺打烊的提示框：显示店铺的打烊图片，点击关闭
 */
public class ShopCloseDialog extends Dialog {

    public ShopCloseDialog(Context context, String imageUrl) {
        super(context);
        setTitle("店铺已打烊");
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setContentDescription("店铺已打烊");
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView);
        // A null or empty URL starts no load, so the dialog shows only its title and an empty
        // image.
        if (imageUrl != null && imageUrl.length() > 0) {
            CommonUtil.loadImage(context, CommonUtil.getImageUrl(imageUrl, false), imageView);
        }
    }
}
