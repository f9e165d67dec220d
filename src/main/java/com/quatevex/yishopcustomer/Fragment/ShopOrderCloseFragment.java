/*
 * Shows a shop-closed screen built from a ShopOrderCloseModel. createAndAdd stores the model in
 * the argument Bundle under IntentKeys.KEY_INFO and adds the fragment to the model's containerId.
 * onCreate sets layoutResId. onCreateView then calls the base onCreateView and passes the returned
 * view to setupViews, which reads the model back to fill the title, opening time and optional
 * closing image. The toolbar's back action and the close button both finish the host activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopOrderCloseModel;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

import lib.common.base.util.StringUtils;

public class ShopOrderCloseFragment extends YSCBaseFragment {

    /**
     * ShopOrderCloseFragment_ViewBinding assigns these fields and nulls them on unbind; setupViews
     * uses them right after super.onCreateView returns, so binding must have run by then.
     */
    @BindView(R.id.activity_common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.close_shop_image)
    ImageView closeImageView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.close_button)
    ImageView closeButton;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.ll_content)
    View llContent;

    private void setupViews(View parentView) {
        // Precondition: the arguments hold the model, as createAndAdd arranges; without them the
        // dereferences below throw NullPointerException.
        ShopOrderCloseModel orderCloseModel = getArguments().getParcelable(IntentKeys.KEY_INFO.getValue());
        // The title view is looked up directly because it has no bound field.
        TextView titleTextView = parentView.findViewById(R.id.toolbar_common_titleTextView);

        titleTextView.setText(orderCloseModel.shop_name);
        mToolbar.setNavigationOnClickListener(v -> ShopOrderCloseFragment.this.getActivity().finish());
        mToolbar.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(v -> getActivity().finish());
        // A listener makes the content area clickable, so taps on it are consumed there instead of
        // reaching views beneath the added fragment.
        llContent.setOnClickListener(v -> {});

        // With an empty image name the image view is left as laid out and the divider stays
        // visible.
        if (!StringUtils.isEmpty(orderCloseModel.close_image)) {
            //设置ImageView高度
            RelativeLayout.LayoutParams adParams;
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(orderCloseModel.close_image, false), closeImageView);
            viewLine.setVisibility(View.GONE);
            // The existing params object is changed in place to wrap content, and the max sizes
            // cap the image at three quarters of the screen. For example, 1920 by 1080 gives 1440
            // by 810, multiplied before the integer division.
            adParams = (RelativeLayout.LayoutParams) closeImageView.getLayoutParams();
            adParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            adParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            closeImageView.setMaxHeight(CommonUtil.getScreenHeight(getContext())*3/4);
            closeImageView.setMaxWidth(CommonUtil.getScreenWidth(getContext())*3/4);
        }

        // String concatenation turns a null open_time into the text "null".
        tv_open_time.setText(orderCloseModel.open_time + " 开始营业");

    }

    /**
     * commit is asynchronous, so the returned fragment may not have created its views yet.
     */
    public static ShopOrderCloseFragment createAndAdd(FragmentManager fragmentManager,
                                                       ShopOrderCloseModel orderCloseModel) {
        ShopOrderCloseFragment orderCloseFragment = new ShopOrderCloseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentKeys.KEY_INFO.getValue(), orderCloseModel);
        orderCloseFragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // add rather than replace keeps any fragment already in the container underneath this one.
        transaction.add(orderCloseModel.containerId, orderCloseFragment);
        transaction.commit();
        return orderCloseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the layout id is set by the time
        // super.onCreateView is called.
        layoutResId = R.layout.fragment_shop_order_close;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews(parentView);
        return parentView;
    }

}
