/*
 * Builds one multi-type delegate per adapter that routes each row's type lookup through
 * getItemType. The subclass then registers its layouts on that delegate in initItemTypes.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 多类型列表的基类：子类在 initItemTypes 里登记 类型→布局，在 getItemType 里把数据映射到类型，
 * 在 convert 里按 holder.getItemViewType() 绑定。行内可点的 view 共用 onClickListener。
 */
public abstract class BaseCheckoutAdapter<T> extends BaseDelegateMultiAdapter<T, BaseViewHolder> {
    public View.OnClickListener onClickListener;

    public BaseCheckoutAdapter() {
        BaseMultiTypeDelegate<T> delegate = new BaseMultiTypeDelegate<T>() {
            @Override
            public int getItemType(List<? extends T> data, int position) {
                // Called with the row's own item, so the type depends only on the data.
                return BaseCheckoutAdapter.this.getItemType(data.get(position));
            }
        };
        // initItemTypes runs inside this constructor, before subclass field initializers, so it
        // must not rely on subclass fields.
        setMultiTypeDelegate(initItemTypes(delegate));
    }

    /** 登记每个类型的布局，返回同一个 delegate */
    public abstract BaseMultiTypeDelegate initItemTypes(BaseMultiTypeDelegate mapping);

    /** 数据对应的类型，-1 表示未知 */
    public abstract int getItemType(Object item);
}
