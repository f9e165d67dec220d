/*
 * Base for this app's fragments. It registers each fragment with EventBus from onCreate to
 * onDestroy, calls applyThemeColors once the view is created, and turns permission results into
 * granted and denied callbacks on permissionRequester. The rest are shared helpers: opening
 * activities for a result, filling the template list, driving the host YSCBaseActivity's
 * more-menu, and a confirm dialog that reports back through onBaseEvent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Other.PermissionRequester;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import lib.common.base.entity.EventMessage;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 本应用 Fragment 的基类：接收 EventBus 消息，创建视图后应用主题色，经 permissionRequester 申请权限
 */
public class YSCBaseFragment extends CommonFragment {
    /** 申请权限；授权结果由 onRequestPermissionsResult 交给它 */
    protected PermissionRequester permissionRequester = new PermissionRequester();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus throws on a second registration, so
        // subclasses must not register themselves again.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs once per view creation, after the base class has built the view and before
        // onViewCreated. Subclasses that replace onCreateView without calling super skip this
        // step.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        applyThemeColors();
        return view;
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate and runs before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 加载页面数据，子类覆盖 */
    public void loadData() {
    }

    /** 打开页面并等待它的结果 */
    public void openActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        // A null bundle sends the intent without extras. The result comes back in onActivityResult
        // under requestCode.
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** 按主题色设置控件颜色，子类覆盖 */
    protected void applyThemeColors() {
    }

    /** fragment_template 布局里的列表：竖排显示 adapter */
    protected void showList(View view, RecyclerView.Adapter<?> adapter) {
        // The view must contain fragment_template_recyclerView. In any other layout, findViewById
        // returns null and setLayoutManager throws.
        RecyclerView recyclerView = view.findViewById(R.id.fragment_template_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /** 打开登录页，登录结果按 requestCode 交给 onActivityResult */
    public void startLoginForResult(RequestCode requestCode) {
        // No extras are passed to the login screen.
        openActivityForResult(LoginActivity.class, null, requestCode.getValue());
    }

    public void finishActivity() {
        // Throws if the fragment is detached, because getActivity() is then null.
        getActivity().finish();
    }

    /** 状态栏占位的高度设为状态栏的高度 */
    public void adaptStatusBar(View statusBarView) {
        // Only the layout params change; the new height takes effect at the next layout pass.
        statusBarView.getLayoutParams().height = CommonUtil.getStatusBarHeight(getContext());
    }

    /** 更多菜单的类型（YSCBaseActivity.moreMenuType） */
    public void selectTab(int index) {
        ((YSCBaseActivity) getActivity()).moreMenuType = index;
    }

    /**
     * The host must be a YSCBaseActivity. The menu is created lazily on first use and anchored to
     * this fragment's root view, so call this only while the view exists.
     */
    public void showMoreMenu() {
        YSCBaseActivity activity = (YSCBaseActivity) getActivity();
        if (activity.moreMenu == null) {
            activity.createMoreMenu();
        }
        activity.moreMenu.show(getView());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
    }

    /** 能否右滑返回，子类覆盖 */
    public boolean canSwipeBack() {
        // Defaults to allowing swipe-back.
        return true;
    }

    /** 确认对话框：确定后以 what 调用 onBaseEvent */
    public void showConfirmDialog(int messageResId, int what) {
        // Cancel only dismisses the dialog; confirm calls onBaseEvent with what and zero for both
        // args.
        new AlertDialog.Builder(getContext()).setMessage(messageResId)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onBaseEvent(what, 0, 0))
                .show();
    }

    /** 对话框等回调的事件，子类按 what 处理 */
    public void onBaseEvent(int what, int arg1, int arg2) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions sorts the requested permissions into granted and denied lists and
        // reports each non-empty list with its request code, and both are passed on to
        // permissionRequester.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new EasyPermissions.PermissionCallbacks() {
                    @Override
                    public void onPermissionsGranted(int code, List<String> perms) {
                        permissionRequester.onPermissionsGranted(code, perms);
                    }

                    @Override
                    public void onPermissionsDenied(int code, List<String> perms) {
                        permissionRequester.onPermissionsDenied(code, perms);
                    }

                    // Left empty because the raw result has already been split into the two
                    // callbacks above.
                    @Override
                    public void onRequestPermissionsResult(int code, String[] perms, int[] results) {
                    }
                });
    }
}
