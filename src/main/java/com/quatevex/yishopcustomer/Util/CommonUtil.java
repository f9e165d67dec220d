/*
 * Static helpers used across screens: size and screen lookups, Glide image loading, view tags,
 * text spans, time and price formatting, keyboard, dialog and dialer helpers, and link routing.
 * openLink runs a trimmed link through LINK_HANDLERS in list order until one handler returns true.
 * Every launch goes through start, which skips null intents and adds FLAG_ACTIVITY_NEW_TASK for
 * contexts that are not activities. isFastClick keeps one static timestamp shared by all callers.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.yzkj.yzhq.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Other.IntentFactory;
import com.quatevex.yishopcustomer.Other.LinkMatchHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.common.base.util.ViewTagUtils;
import lib.common.core.handler.PatternHandler;

/**
 * 通用工具：尺寸、图片、控件标记和链接跳转
 */
public class CommonUtil {

    /**
     * 链接路由，按顺序匹配。本站的完整地址先去掉域名，再按路径匹配；
     * 每种路径对应 IntentFactory.routeIntent 的一个类型
     */
    private static final List<PatternHandler> LINK_HANDLERS = Arrays.asList(
            new LinkMatchHandler("^" + Pattern.quote(ApiUrls.BASE_URL) + "(/.*)$"),
            new RouteHandler("^/goods-(\\d+)\\.html", "0"),
            new RouteHandler("^/shop-(\\d+)\\.html", "1"),
            new RouteHandler("^/list-(\\d+)\\.html", "3"),
            new RouteHandler("^/groupbuy-(\\d+)\\.html", "4"),
            new RouteHandler("^/brand-(\\d+)\\.html", "5"),
            new RouteHandler("^(intent:.*)$", "6"),
            new RouteHandler("^/user/(message)", "message"),
            new PatternHandler("^/login") {
                // Handles login paths. Handlers run in list order, so this entry must stay above
                // the catch-all path route that follows it.
                @Override
                public boolean handle(Context context, Matcher matcher) {
                    // Opens the login screen directly instead of going through routeIntent.
                    return start(context, new Intent(context, LoginActivity.class));
                }
            },
            new RouteHandler("^(/.*)$", "2"),
            new PatternHandler("^(https?://.*)$") {
                // Last entry: any remaining http or https link opens in the in-app web view, with
                // the whole link passed as KEY_URL.
                @Override
                public boolean handle(Context context, Matcher matcher) {
                    Intent intent = new Intent(context, HybridWebViewActivity.class);
                    intent.putExtra(IntentKeys.KEY_URL.getValue(), matcher.group(1));
                    return start(context, intent);
                }
            });

    /** 把路径交给 IntentFactory.routeIntent，按类型打开对应页面 */
    private static class RouteHandler extends PatternHandler {
        private final String type;

        RouteHandler(String pattern, String type) {
            super(pattern);
            this.type = type;
        }

        /**
         * Passes capture group 1 along with the handler's type. For example, /goods-123.html gives
         * routeIntent type "0" and "123". Any path not caught earlier falls to the "^(/.*)$" route
         * with type "2" and the whole path, so specific routes must stay above it.
         */
        @Override
        public boolean handle(Context context, Matcher matcher) {
            // When routeIntent returns null, start returns false, so openLink moves on to the next
            // handler.
            return start(context, IntentFactory.routeIntent(context, type, matcher.group(1)));
        }
    }

    private static boolean start(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // A context that is not an activity, such as an application or a service, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * True only for null or a zero-length string; a string of spaces, or any object that is not a
     * string, counts as not empty.
     */
    public static boolean isEmpty(Object value) {
        return value == null || (value instanceof String && ((String) value).isEmpty());
    }

    /** 店铺页地址的前缀，后接 shop_id + ".html" */
    public static String getShopPageUrl() {
        // For example, shop_id 12 gives BASE_URL + "/shop-12.html", the form that the shop route
        // in LINK_HANDLERS matches.
        return ApiUrls.BASE_URL + "/shop-";
    }

    /** 在线客服账号的聊天：聊天 SDK 不在此处，说明服务不可用 */
    public static void openCustomer(Context context, String customer) {
        // Only shows a short toast naming the account; no screen is opened.
        android.widget.Toast.makeText(context, "客服 " + customer + " 的在线聊天在此不可用", android.widget.Toast.LENGTH_SHORT).show();
    }

    /** 打开链接：商品、店铺、商品列表、团购、消息、登录或网页 */
    public static void openLink(Context context, String link) {
        // Null links are ignored. Other links are trimmed so that leading or trailing spaces do
        // not break the anchored patterns.
        if (link == null) {
            return;
        }
        // Stops at the first handler that launches something; if none does, nothing happens.
        for (PatternHandler handler : LINK_HANDLERS) {
            if (handler.handle(context, link.trim())) {
                return;
            }
        }
    }

    /** 由 intent: 形式的地址构建 Intent，无法解析时返回 null */
    public static Intent parseIntent(String uri) {
        try {
            return Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public static String getBaseUrl() {
        return ApiUrls.BASE_URL;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when the
        // resource is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 同步下载图片，在后台线程调用 */
    public static Bitmap loadBitmap(String url) {
        // Blocks on the network. Any failure, including a bad url or an undecodable stream,
        // returns null.
        try (InputStream stream = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setViewType(View view, ViewType viewType) {
        // Stored under the tag_view_type key, so it does not overwrite the view's plain tag.
        view.setTag(R.id.tag_view_type, viewType);
    }

    public static ViewType getViewType(View view) {
        Object type = view.getTag(R.id.tag_view_type);
        // A view never tagged, or tagged with something other than a ViewType, reads as
        // VIEW_TYPE_DEFAULT.
        return type instanceof ViewType ? (ViewType) type : ViewType.VIEW_TYPE_DEFAULT;
    }

    /** 控件上附带的数据（模型、id 等），由共用的点击监听读取（同 ViewTagUtils） */
    public static void setExtraInfo(View view, Object info) {
        ViewTagUtils.setTagExtra(view, info);
    }

    /** 控件上附带的数据，类型不符时为 null */
    public static <T> T getExtraInfo(View view, Class<T> clazz) {
        Object info = ViewTagUtils.getTagExtra(view);
        // isInstance is false for null, so a view with no extra info also returns null.
        return clazz.isInstance(info) ? clazz.cast(info) : null;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /** 价格：两位小数加货币符号，例如 "8.0" 为 "￥8.00"；不是数字时原样返回 */
    public static String formatPrice(String price) {
        try {
            // MoneyUtil.format supplies the decimals. Null or non-numeric input throws inside the
            // try and comes back unchanged; for example, "abc" stays "abc".
            return "￥" + MoneyUtil.format(Double.parseDouble(price));
        } catch (RuntimeException e) {
            return price;
        }
    }

    /** 秒级时间戳为 "yyyy-MM-dd HH:mm" */
    public static String formatTime(String seconds) {
        try {
            // A non-numeric timestamp makes parseLong throw, so the raw string comes back instead
            // of a date.
            return formatTime(seconds, "yyyy-MM-dd HH:mm");
        } catch (RuntimeException e) {
            return seconds;
        }
    }

    /** 图片着色：tinted 为 true 时染成主题色 */
    public static Drawable getTintedDrawable(Context context, int resId, boolean tinted) {
        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        Drawable drawable = getDrawable(context, resId).mutate();
        if (tinted) {
            drawable.setTint(UserManager.getInstance().getPrimaryColor());
        }
        return drawable;
    }

    /** [start, end) 的文字改为 sizeSp 大小的灰色 */
    public static CharSequence getStyledText(Context context, String text, int start, int end, int sizeSp) {
        SpannableString span = new SpannableString(text);
        // The true flag makes the size sp. The range excludes end; for example, ("12.00元", 5, 6,
        // 12) styles only the last character.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.GRAY), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** 从 start 起 length 个字改为 color 颜色 */
    public static CharSequence getColoredText(String text, int color, int start, int length) {
        SpannableString span = new SpannableString(text);
        // For example, start 2 and length 3 colors characters 2 to 4. An end past the text length
        // makes setSpan throw.
        span.setSpan(new ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static String getImageUrl(String url) {
        return getImageUrl(url, false);
    }

    /** 图片地址：相对路径补全为服务器地址；thumbnail 为 true 时取缩略图 */
    public static String getImageUrl(String url, boolean thumbnail) {
        // Urls starting with http pass through unchanged. Otherwise a slash is added only when
        // missing, so "img/a.jpg" and "/img/a.jpg" both become BASE_URL + "/img/a.jpg".
        String full = url.startsWith("http") ? url : ApiUrls.BASE_URL + (url.startsWith("/") ? "" : "/") + url;
        // thumb=1 is joined with & when the url already has a query, and with ? otherwise.
        return thumbnail ? full + (full.contains("?") ? "&" : "?") + "thumb=1" : full;
    }

    /** 异步加载图片，结果交给 target */
    public static void loadBitmap(Context context, String url, CustomTarget<Bitmap> target) {
        // Unlike loadBitmap(String), Glide loads the image asynchronously and does not block the
        // caller.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /** 金额为空或为 0 */
    public static boolean isEmptyAmount(String amount) {
        // Null or blank amounts count as empty, and so does any text that parses to 0, such as
        // "0.00"; "0.01" does not.
        return amount == null || amount.trim().isEmpty() || Double.parseDouble(amount) == 0;
    }

    /** 让输入框获得焦点并弹出键盘 */
    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus comes first because the input method shows the keyboard for the focused field.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 切换密码的明文/密文显示，眼睛图标明文时为选中状态 */
    public static void togglePasswordVisibility(EditText editText, ImageView eye) {
        // A password transformation means the text is hidden now, so it is switched to visible,
        // and the eye icon is selected.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        eye.setSelected(hidden);
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        editText.setSelection(editText.getText().length());
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // Asks PackageManager for the com.tencent.mm package; NameNotFoundException means it
            // is not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 用系统浏览器打开地址 */
    public static void openBrowser(Activity activity, String url) {
        // ACTION_VIEW lets the system pick the app that handles the url's scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** 时间戳（秒）按 pattern 格式化 */
    public static String formatTime(String seconds, String pattern) {
        // Seconds times 1000 gives the milliseconds Date expects. The text is formatted with
        // Locale.CHINA in the device's default time zone, and non-numeric input throws
        // NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** 时间戳（秒）的时分，例如 "14:05" */
    public static String formatTimeOfDay(String seconds) {
        return formatTime(seconds, "HH:mm");
    }

    /** Unix 时间戳（秒）格式化为 yyyy-MM-dd HH:mm:ss */
    public static String formatDateTime(String seconds) {
        return formatTime(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** 时长（秒）为 "时:分:秒"，满一天时前面加 "N天 " */
    public static String formatDuration(long seconds) {
        // Hours are taken modulo 24 because whole days are printed in front; for example, 90061
        // seconds gives "1天 01:01:01".
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return seconds >= 86400 ? seconds / 86400 + "天 " + time : time;
    }

    /** 分页列表：第一页替换列表，之后的页接在后面；到最后一页时不再加载更多 */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, List<? extends T> list, int page, int pageCount) {
        // Page 1 or lower replaces the data, so a refresh drops the old items; later pages are
        // appended.
        if (page <= 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // For example, page 3 of 3 calls loadMoreEnd so no further load is triggered, while page 2
        // of 3 only finishes the current load.
        if (page >= pageCount) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** 打开拨号盘，填好电话号码 */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 分享对话框：标题、图片（如店铺二维码）和提示；分享平台在这里不可用，只能查看和关闭 */
    public static void showShareDialog(Activity activity, Bitmap bitmap, String title, String tip, DialogInterface.OnDismissListener listener) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(bitmap);
        // The listener runs however the dialog is closed; the close button has no handler of its
        // own and only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(tip).setView(imageView)
                .setPositiveButton("关闭", null).setOnDismissListener(listener).show();
    }

    /**
     * Shared by every caller, so a tap on one control makes a tap on another control within 500 ms
     * count as fast.
     */
    private static long lastClickTime;

    /** 距上次点击不足半秒的点击视为连点 */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // For example, calls at 1000 and 1300 ms make the second one fast. Every call, fast or
        // not, moves the reference time, and the first call compares against 0.
        boolean fast = now >= lastClickTime && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /** 染成 color 的图片 */
    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        Drawable drawable = getDrawable(context, resId).mutate();
        drawable.setTint(color);
        return drawable;
    }

    /** 平台站点（而非店铺、门店）的页面 */
    public static boolean isInternalUrl(String url) {
        // A plain prefix test: only urls starting with BASE_URL count, so relative paths never do.
        return url.startsWith(ApiUrls.BASE_URL);
    }

    /** 视频的第一帧交给 target */
    public static void loadBitmap(Context context, Uri uri, CustomTarget<Bitmap> target) {
        // Runs on the caller's thread and reads the frame at time 0, unlike the Glide overloads.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            Bitmap frame = retriever.getFrameAtTime(0);
            // When no frame can be read, target gets neither callback.
            if (frame != null) {
                target.onResourceReady(frame, null);
            }
        } catch (RuntimeException e) {
            // A bad uri or unreadable media ends in onLoadFailed with no placeholder drawable.
            target.onLoadFailed(null);
        } finally {
            try {
                // The retriever is released in every case; release declares IOException, which is
                // ignored here.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    public static String formatCurrentTime(String pattern) {
        // Uses the device locale, unlike formatTime, which uses Locale.CHINA.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
