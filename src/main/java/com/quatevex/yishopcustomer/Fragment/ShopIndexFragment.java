/*
 * Shows a shop's home templates through CommonTemplateFragment's index adapter, using templates
 * and colours pushed in by the setters instead of loading its own. setTemplates may be called
 * before or after the adapter exists. With an adapter, it renders at once; otherwise, the stored
 * list waits for the next loadData call. setColors must have been called before the templates
 * render.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;

import com.quatevex.yishopcustomer.Interface.ShopPageCallback;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;

import java.util.List;

/**
 * 店铺首页的内容：用首页的模板区块显示店铺的模板（由 ShopFragment 给出，不另行请求）
 */
public class ShopIndexFragment extends CommonTemplateFragment {
    /** 店铺视频模板的原始 JSON */
    public String videoJson;
    private ShopPageCallback shopCallback;
    private String serviceUrl;
    private String shopId;
    private String mainColor;
    private String secondColor;
    private List<TemplateModel> templates;

    public void setShopCallback(ShopPageCallback shopCallback) {
        this.shopCallback = shopCallback;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setColors(String mainColor, String secondColor) {
        this.mainColor = mainColor;
        this.secondColor = secondColor;
    }

    /** 显示店铺的模板；视图尚未创建时在创建后显示 */
    public void setTemplates(List<TemplateModel> templates, String shopId) {
        this.templates = templates;
        this.shopId = shopId;
        // Without an adapter the templates are only stored, and loadData draws them later.
        if (indexAdapter != null) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // There is nothing to draw until setTemplates has been called.
        if (templates == null) {
            return;
        }
        // Color.parseColor throws on null or malformed strings, so setColors must come first; for
        // example, "#ff0000" parses to opaque red, 0xFFFF0000.
        indexAdapter.mainColor = Color.parseColor(mainColor);
        // The raw string is kept alongside the parsed int for code that needs the text form.
        indexAdapter.mainColorText = mainColor;
        indexAdapter.secondColor = Color.parseColor(secondColor);
        renderTemplates(templates);
    }
}
