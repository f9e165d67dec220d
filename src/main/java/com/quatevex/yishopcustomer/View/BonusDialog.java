/*
 * Shows a simple AlertDialog about a received bonus: the title depends on the type, and the
 * message holds the bonus name, amount and count.
 */
package com.quatevex.yishopcustomer.View;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 关注店铺后获得红包的提示框：红包名称、面额和张数
 */
public class BonusDialog {
    private final AlertDialog.Builder builder;

    /** type 为 1 时是关注店铺送的红包 */
    public BonusDialog(Context context, String number, String amount, String name, int type) {
        // The dialog is only built here; nothing is shown until show() is called, and any type
        // other than 1 gets the general title.
        builder = new AlertDialog.Builder(context)
                .setTitle(type == 1 ? "关注店铺送红包" : "恭喜获得红包")
                .setMessage(name + "\n" + amount + " × " + number + "张")
                .setPositiveButton("知道了", null);
    }

    /**
     * Each call creates and shows a new dialog from the same builder.
     */
    public void show() {
        builder.show();
    }
}
