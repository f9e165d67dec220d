/*
 * Shows an image captcha in a full-screen popup over the fragment's view and passes the confirmed
 * entry to hooks that subclasses override. showCaptchaDialog builds the popup on its first call
 * and reuses it afterwards, records which view type opened it, and always fetches a fresh image.
 * confirmCaptcha then routes on that recorded type. Confirming never closes the popup, so
 * subclasses read captchaEditText and then call dismiss or refreshCaptcha themselves.
 * onDestroyView dismisses a popup that is still showing before the view goes away.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import lib.common.base.util.StringUtils;

/**
 * 带图片验证码弹窗的 Fragment 基类。showCaptchaDialog 弹出验证码（图片可刷新），确定后把输入交回子类：
 * 打开时给了控件类型的交给 onCaptchaViewAction，否则交给 onCaptchaConfirm
 */
public class CustomCaptchaDialogFragment extends YSCBaseFragment {
    public PopupWindow captchaPopupWindow;
    public EditText captchaEditText;
    public ImageView captchaImageView;
    /**
     * Overwritten on every showCaptchaDialog call. VIEW_TYPE_DEFAULT sends a confirm to
     * onCaptchaConfirm, and any other value goes to onCaptchaViewAction with that value.
     */
    private int captchaViewType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shouldShowCaptchaDialog()) {
            // Posted to the view's queue so the popup is shown after the view has been attached,
            // since showAtLocation needs the anchor's window.
            view.post(() -> showCaptchaDialog(ViewType.VIEW_TYPE_DEFAULT.getValue()));
        }
    }

    /** 弹出验证码（没有弹窗时先创建），并换一张新图片 */
    public void showCaptchaDialog(int viewType) {
        captchaViewType = viewType;
        if (captchaPopupWindow == null) {
            View content = LayoutInflater.from(getContext()).inflate(R.layout.popup_captcha, null);
            // The final true makes the popup focusable, so the edit text inside it can take
            // keyboard input.
            PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            captchaEditText = content.findViewById(R.id.popup_captcha_edit_text);
            captchaImageView = content.findViewById(R.id.popup_captcha_image);
            captchaImageView.setOnClickListener(v -> refreshCaptcha());
            content.findViewById(R.id.popup_captcha_refresh).setOnClickListener(v -> refreshCaptcha());
            content.findViewById(R.id.popup_captcha_cancel).setOnClickListener(v -> popup.dismiss());
            content.findViewById(R.id.popup_captcha_confirm).setOnClickListener(v -> confirmCaptcha());
            captchaPopupWindow = popup;
        }
        // Skips showing again when the popup is already open, and skips showing when the fragment
        // has no view to anchor to.
        if (!captchaPopupWindow.isShowing() && getView() != null) {
            captchaPopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
        // Runs even when the popup was already open, so every call clears the input and loads a
        // new image.
        refreshCaptcha();
    }

    /** 清空输入，向服务器取一张新的验证码图片 */
    public void refreshCaptcha() {
        // Before the first showCaptchaDialog there are no popup views, so there is nothing to
        // clear or fill.
        if (captchaEditText == null) {
            return;
        }
        captchaEditText.setText("");
        ImageView imageView = captchaImageView;
        // The current time in milliseconds makes every request URL different, so a new image is
        // fetched each time. All captcha image requests use the HTTP_CAPTCHA request code.
        requestQueue.add(HttpRequestType.HTTP_CAPTCHA.getValue(),
                NoHttp.createImageRequest(ApiUrls.captcha + "?t=" + System.currentTimeMillis()),
                new SimpleResponseListener<Bitmap>() {
                    @Override
                    public void onSucceed(int what, Response<Bitmap> response) {
                        // A response without a bitmap leaves the previous image in place.
                        if (response.get() != null) {
                            imageView.setImageBitmap(response.get());
                        }
                    }
                });
    }

    private void confirmCaptcha() {
        // With empty input the popup stays open, a toast is shown, and neither hook runs.
        if (StringUtils.isEmpty(captchaEditText.getText().toString())) {
            showToast("请输入验证码");
        } else if (captchaViewType == ViewType.VIEW_TYPE_DEFAULT.getValue()) {
            onCaptchaConfirm();
        } else {
            onCaptchaViewAction(captchaViewType);
        }
    }

    /** 进入页面时是否自动弹出验证码 */
    public boolean shouldShowCaptchaDialog() {
        // Subclasses return true to have onViewCreated open the captcha with VIEW_TYPE_DEFAULT as
        // soon as the view exists.
        return false;
    }

    /** 以控件类型打开的验证码已填写并确定 */
    public void onCaptchaViewAction(int viewType) {
    }

    /** 验证码已填写并确定 */
    public void onCaptchaConfirm() {
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a showing popup from outliving the view it was anchored to.
        if (captchaPopupWindow != null && captchaPopupWindow.isShowing()) {
            captchaPopupWindow.dismiss();
        }
        super.onDestroyView();
    }
}
