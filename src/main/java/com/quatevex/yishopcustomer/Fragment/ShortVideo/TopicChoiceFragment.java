/*
 * Lets the user pick a topic for a short video. newIntent opens it inside the shell activity,
 * onCreateView builds a ListView and requests the topic list, and onRequestSuccess shows each
 * topic with a leading hash sign. A tapped row's position indexes into the topics field, and that
 * topic goes back to the caller as the activity result under KEY_DATA.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;

import java.util.List;
import java.util.stream.Collectors;

import lib.common.base.entity.RequestParams;

/**
 * 选择话题：列出服务器的话题，选中的 TopicCatModel 以 KEY_DATA 返回
 */
public class TopicChoiceFragment extends YSCBaseFragment {
    /**
     * Set from the response and used for both the labels and the result, so row positions and list
     * indexes line up.
     */
    private List<TopicCatModel> topics;

    public static Intent newIntent(Context context) {
        return new Intent(context, ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.TopicChoiceFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("参与话题");
        // Built in code and returned as the root view, so getView() can later be cast back to
        // ListView.
        ListView listView = new ListView(getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Example: topics Food and Travel are shown as #Food and #Travel, and tapping the
            // first returns the Food model, not its label.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.KEY_DATA.getValue(), topics.get(position)));
            finishActivity();
        });
        // A new request is sent each time the view is created.
        sendRequest(new RequestParams(ApiUrls.SHORT_VIDEO_TOPIC, HttpRequestType.HTTP_DEFAULT.getValue()));
        return listView;
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, JSONObject.class, new ApiRequest.JsonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                // The data array in the response is converted element by element into
                // TopicCatModel.
                topics = model.getJSONArray("data").toJavaList(TopicCatModel.class);
                ((ListView) getView()).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                        topics.stream().map(topic -> "#" + topic.cat_name).collect(Collectors.toList())));
            }
        });
    }
}
