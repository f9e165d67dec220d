/*
 * NoHttp string request that carries its own type code, so one response callback can tell requests
 * apart by getWhat. Public flags tell the sender whether to show a loading dialog, show errors,
 * require login, and treat the result as a first-page refresh of a list.
 */
package lib.common.base.entity;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.StringRequest;

/**
 * 一次接口请求：地址、请求类型（what）和参数。通过 NoHttp 的请求队列发送
 */
public class RequestParams extends StringRequest {
    /**
     * Fixed at construction; it is the only way the shared response handler can know which call
     * this response answers.
     */
    private final int what;
    /** 请求失败时是否提示 */
    public boolean showError = true;
    /** 请求过程中是否显示加载框 */
    public boolean showLoading = true;
    /** 需要登录的请求（未登录时服务器答 99） */
    public boolean needLogin;
    /** 刷新列表（搜索、排序、筛选后从第一页重新加载）的请求 */
    public boolean refresh;

    public RequestParams(String url, int what) {
        // Defaults to GET when no method is given.
        this(url, what, RequestMethod.GET);
    }

    public RequestParams(String url, int what, RequestMethod method) {
        super(url, method);
        this.what = what;
    }

    /** 使用缓存：网络请求失败时读缓存 */
    public void setUseCache(boolean useCache) {
        // True asks the network first and falls back to the cache only on failure; false never
        // reads the cache.
        setCacheMode(useCache ? CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE : CacheMode.ONLY_REQUEST_NETWORK);
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public int getWhat() {
        return what;
    }
}
