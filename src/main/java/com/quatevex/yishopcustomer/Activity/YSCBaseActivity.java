/*
 * Base for the app's activities. onCreate sets layoutId, binds ButterKnife views, wires an
 * optional toolbar, adds the subclass's createFirstFragment on a fresh start and registers with
 * EventBus; onDestroy undoes the registration and the bindings. The other methods give subclasses
 * shared navigation through CommonUtil.openLink, the more menu and toasts.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.View.MoreMenu;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.common.base.entity.EventMessage;

/**
 * Activity 基类：加载 layoutId 并绑定控件，把 createFirstFragment 放进容器，接收 EventBus 消息
 */
public class YSCBaseActivity extends AppCompatActivity {
    /**
     * Read once by setContentView in onCreate, so a subclass must change it before super.onCreate
     * runs.
     */
    protected int layoutId = R.layout.activity_common;
    protected FragmentManager fragmentManager;
    /** 更多菜单的类型，createMoreMenu 按它创建 moreMenu */
    public int moreMenuType;
    public MoreMenu moreMenu;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Must follow setContentView, since binding looks up views in the layout that was just
        // set.
        unbinder = ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar skip the action bar; the up arrow is handled in
        // onOptionsItemSelected.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        fragmentManager = getSupportFragmentManager();
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            CommonFragment fragment = createFirstFragment();
            if (fragment != null) {
                // The fragment receives the same extras as the activity and can read the intent
                // keys directly; if the intent has no extras, the arguments are null.
                fragment.setArguments(getIntent().getExtras());
                fragmentManager.beginTransaction().add(R.id.activity_common_fragment_container, fragment).commit();
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches an activity being
        // destroyed.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /** 页面的第一个 Fragment，放在 activity_common_fragment_container 中 */
    public CommonFragment createFirstFragment() {
        return null;
    }

    /** 更多菜单：首页、消息、购物车、我的；商品页（类型 3）另有店铺商品 */
    public void createMoreMenu() {
        // Each call builds a new menu; moreMenuType must be set first to get the type-3 entry.
        moreMenu = new MoreMenu(this);
        moreMenu.addItem("首页", this::openMultistoreIndex);
        moreMenu.addItem("消息", () -> CommonUtil.openLink(this, "/user/message"));
        moreMenu.addItem("购物车", this::openCart);
        moreMenu.addItem("我的", this::openUserCenter);
        if (moreMenuType == 3) {
            moreMenu.addItem("店铺商品", this::openShopList);
        }
    }

    /** 首页 */
    public void openMultistoreIndex() {
        Intent intent = new Intent(this, RootActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /** 浮动购物车：打开购物车 */
    public void toggleCart() {
        openCart();
    }

    public void openCart() {
        CommonUtil.openLink(this, "/cart.html");
    }

    public void openUserCenter() {
        CommonUtil.openLink(this, "/user.html");
    }

    protected void openShopList() {
        CommonUtil.openLink(this, "/shop/list.html");
    }

    public Context getContext() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
