/*
 * Builds a name field and a done button in code inside the base layout's fragment container. On
 * done it renames the TagInfoBean passed in KEY_DATA, marks it type 4 and returns it as the result
 * under the same key.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;

/**
 * 添加标签：输入标签名，确定后把 KEY_DATA 的 TagInfoBean（类型 4，其他标签）带上名称返回
 */
public class TagChoiceActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must run first, because it sets the base layout whose
        // activity_common_fragment_container receives this form.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setId(R.id.et_tag_name);
        name.setHint("输入标签");
        layout.addView(name);
        Button done = new Button(this);
        done.setId(R.id.tv_tag_done);
        done.setText("完成");
        done.setOnClickListener(v -> {
            // Whitespace-only input counts as empty, so "  " shows the toast and the page stays
            // open.
            if (name.getText().toString().trim().isEmpty()) {
                showToast("请输入标签");
                return;
            }
            TagInfoBean tag = (TagInfoBean) getIntent().getSerializableExtra(IntentKeys.KEY_DATA.getValue());
            // The trimmed name is stored, so " sale " becomes "sale".
            tag.setName(name.getText().toString().trim());
            tag.setNotesTagType(4);
            setResult(RESULT_OK, new Intent().putExtra(IntentKeys.KEY_DATA.getValue(), tag));
            finish();
        });
        layout.addView(done);
        ((FrameLayout) findViewById(R.id.activity_common_fragment_container)).addView(layout);
    }
}
