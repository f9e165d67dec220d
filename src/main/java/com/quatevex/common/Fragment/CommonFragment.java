/*
 * Base fragment that inflates a subclass-chosen layout, binds its views, and runs HTTP requests on
 * its own NoHttp queue. The queue is created in onCreate and cancelled and stopped in onDestroy,
 * so sendRequest only works between those two calls. Each request's listener can show and hide the
 * shared loading dialog and treats status codes of 400 and up as failures. It passes results,
 * keyed by the request's what, to the onRequestSuccess and onRequestError hooks that subclasses
 * override. Results are dropped once the fragment is no longer added.
 */
package com.quatevex.common.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quatevex.common.View.CustomProgressDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.common.base.entity.RequestParams;

/**
 * Fragment 基类：加载 layoutResId 并绑定控件，发送请求并按请求的 what 回调结果
 */
public class CommonFragment extends Fragment implements View.OnClickListener {
    /**
     * Layout to inflate; subclasses set it before the view is created. With 0, onCreateView
     * returns null and nothing is bound.
     */
    protected int layoutResId;
    protected RequestQueue requestQueue;
    /**
     * Created on the first showLoading and reused for every later request of this fragment.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Set only when a layout was inflated, and cleared in onDestroyView so a later view can bind
     * again.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A queue per fragment, so onDestroy cancels only this fragment's requests.
        requestQueue = NoHttp.newRequestQueue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutResId == 0) {
            return null;
        }
        View view = inflater.inflate(layoutResId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog still open from a running request so it does not outlive the view.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled before the queue stops, so their listeners do not run
        // after the fragment is gone.
        requestQueue.cancelAll();
        requestQueue.stop();
    }

    @Override
    public void onClick(View view) {
    }

    /** 发送请求，结果按 what 交给 onRequestSuccess 或 onRequestError */
    public void sendRequest(RequestParams params) {
        // The what from params goes to every callback and then to the hooks, so one subclass can
        // tell several requests apart.
        requestQueue.add(params.getWhat(), params, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (params.showLoading) {
                    showLoading();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // An error status still arrives here as a response; for example, a 404 is sent to
                // onFailed and yields the message "HTTP 404".
                if (response.responseCode() >= 400) {
                    onFailed(what, response);
                } else if (isAdded()) {
                    onRequestSuccess(what, response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (!isAdded()) {
                    return;
                }
                // The exception's message comes first; with no exception the status code is used,
                // for example "HTTP 500".
                String message = response.getException() == null ? "HTTP " + response.responseCode()
                        : response.getException().getMessage();
                // The toast is always the generic text; the detailed message goes only to
                // onRequestError.
                if (params.showError) {
                    showToast("网络请求失败，请稍后重试");
                }
                onRequestError(what, message);
            }

            @Override
            public void onFinish(int what) {
                // Runs after both success and failure, so the dialog opened in onStart closes
                // either way.
                if (params.showLoading) {
                    hideLoading();
                }
            }
        });
    }

    /** 按指定的缓存模式发送请求 */
    public void sendRequest(RequestParams params, CacheMode cacheMode) {
        // The mode is stored on the params object itself, so it stays set if the same object is
        // sent again.
        params.setCacheMode(cacheMode);
        sendRequest(params);
    }

    protected void onRequestSuccess(int what, String response) {
    }

    protected void onRequestError(int what, String message) {
    }

    public void showLoading() {
        // The dialog needs an activity; before attach or after detach nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        // Nothing is shown when the fragment has no context or the message is null or empty.
        if (getContext() != null && message != null && message.length() > 0) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int stringResId) {
        showToast(getString(stringResId));
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
