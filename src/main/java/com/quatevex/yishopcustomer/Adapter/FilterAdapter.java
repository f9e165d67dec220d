/*
 * Flattens the groups into one list, each group followed by its children, and shows four row
 * types: group title, checkbox item, min/max price inputs and a 0–100 range slider. Each row
 * writes the user's input straight into its FilterChildModel (selected and value), so the caller
 * reads the result from the same group objects it passed in. Checkbox changes also redraw the
 * owning title so its "all" state stays in step.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterInputViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterSeekbarViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Filter.FilterTitleViewHolder;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterChildModel;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选页的列表：每组一个标题，其下的项按 type 显示为勾选项、最低/最高输入框（FILTER_TYPE_PRICE）
 * 或区间滑块（FILTER_TYPE_RANGE，value 为 "低-高"）。操作直接改在组的数据上
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types; getItemViewType chooses them from the row object and the child's type string.
     */
    private static final int TYPE_TITLE = 0, TYPE_ITEM = 1, TYPE_INPUT = 2, TYPE_SEEKBAR = 3;
    private final List<Object> items = new ArrayList<>();

    /**
     * Built once: for groups A (2 children) and B (1 child), items is [A, a1, a2, B, b1]. Children
     * added to a group later are not shown.
     */
    public FilterAdapter(List<FilterGroupModel> groups) {
        for (FilterGroupModel group : groups) {
            items.add(group);
            items.addAll(group.children);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof FilterGroupModel) return TYPE_TITLE;
        String type = ((FilterChildModel) item).type;
        // Any other type, null included, is shown as a checkbox item.
        return "FILTER_TYPE_PRICE".equals(type) ? TYPE_INPUT : "FILTER_TYPE_RANGE".equals(type) ? TYPE_SEEKBAR : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_TITLE:
                return new FilterTitleViewHolder(inflater.inflate(R.layout.fragment_filter_title, parent, false));
            case TYPE_INPUT:
                return new FilterInputViewHolder(inflater.inflate(R.layout.fragment_filter_input, parent, false));
            case TYPE_SEEKBAR:
                return new FilterSeekbarViewHolder(inflater.inflate(R.layout.fragment_filter_seekbar, parent, false));
            default:
                return new FilterItemViewHolder(inflater.inflate(R.layout.fragment_filter_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof FilterTitleViewHolder) {
            FilterGroupModel group = (FilterGroupModel) item;
            FilterTitleViewHolder title = (FilterTitleViewHolder) holder;
            title.textView.setText(group.title);
            boolean none = true;
            // none stays true only if no child is selected; an empty group also counts as none.
            for (FilterChildModel child : group.children) none &= !child.selected;
            // “全部”：未勾选任何项时选中，点击清除本组的勾选
            title.allTextView.setSelected(none);
            title.allTextView.setOnClickListener(v -> {
                for (FilterChildModel child : group.children) child.selected = false;
                // Redraws the title and its children, which follow it directly: a title at 0 with
                // 2 children redraws rows 0 to 2.
                notifyItemRangeChanged(position, group.children.size() + 1);
            });
            return;
        }
        FilterChildModel child = (FilterChildModel) item;
        if (holder instanceof FilterItemViewHolder) {
            FilterItemViewHolder itemHolder = (FilterItemViewHolder) holder;
            // The old listener is detached before setChecked; otherwise restoring state on a
            // recycled view would fire it and write into the child it was last bound to.
            itemHolder.textView.setOnCheckedChangeListener(null);
            itemHolder.textView.setText(child.title);
            itemHolder.textView.setChecked(child.selected);
            itemHolder.textView.setOnCheckedChangeListener((button, checked) -> {
                child.selected = checked;
                // Redraws the owning title so that its "all" state matches.
                notifyItemChanged(items.indexOf(groupOf(child)));
            });
        } else if (holder instanceof FilterInputViewHolder) {
            FilterInputViewHolder input = (FilterInputViewHolder) holder;
            // Limit -1 keeps empty parts: "10-" gives ["10", ""] and "-50" gives ["", "50"]. A
            // null value leaves both fields blank.
            String[] range = child.value == null ? new String[0] : child.value.split("-", -1);
            input.minimumEditText.setText(range.length > 0 ? range[0] : "");
            input.maximumEditText.setText(range.length > 1 ? range[1] : "");
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    child.value = input.minimumEditText.getText() + "-" + input.maximumEditText.getText();
                    // Both fields empty give "-", which counts as no filter, while "10-" alone
                    // counts as selected.
                    child.selected = !"-".equals(child.value);
                }
            };
            input.minimumEditText.addTextChangedListener(watcher);
            input.maximumEditText.addTextChangedListener(watcher);
        } else {
            FilterSeekbarViewHolder seekbar = (FilterSeekbarViewHolder) holder;
            seekbar.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // The label follows every change, but only a drag by the user writes value, so
                    // setting progress in code doesn't mark the child selected.
                    seekbar.progressTextView.setText(child.title + " " + Math.round(leftValue) + "-" + Math.round(rightValue));
                    if (isFromUser) {
                        // Ends are rounded: dragging to 19.6 and 80.2 stores "20-80".
                        child.value = Math.round(leftValue) + "-" + Math.round(rightValue);
                        child.selected = true;
                    }
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }
            });
            // The slider always spans 0 to 100, whatever the child's title.
            seekbar.rangeSeekBar.setRange(0, 100);
            // Only a selected child with an "a-b" value restores the handles; "20-80" sets them to
            // 20 and 80.
            if (child.selected && child.value != null && child.value.contains("-")) {
                String[] range = child.value.split("-");
                seekbar.rangeSeekBar.setProgress(Float.parseFloat(range[0]), Float.parseFloat(range[1]));
            }
        }
    }

    private FilterGroupModel groupOf(FilterChildModel child) {
        // Walks back from the child's row to the nearest group row, relying on each group coming
        // before its children. Returns null if no group is found.
        for (int i = items.indexOf(child); i >= 0; i--) {
            if (items.get(i) instanceof FilterGroupModel) return (FilterGroupModel) items.get(i);
        }
        return null;
    }
}
