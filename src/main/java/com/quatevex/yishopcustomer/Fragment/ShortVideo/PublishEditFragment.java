/*
 * Drives the screen for publishing a new short-video post or editing an existing one, where a post
 * is either one video with a cover image or up to nine tagged photos. With no post id in the
 * intent, the form is built from a local video path or photo list; with one, the saved post is
 * requested first and the form is built from the response. Publishing runs through publish,
 * uploadCropImage and uploadNextImage, which upload one file at a time and record each returned
 * URL. A video is then handed to UploadVideoService, and a photo set is posted through
 * submitVideo. Topic, address, tag and cover picks return through onActivityResult and are kept in
 * fields that publish reads.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.yzhq.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.TagChoiceActivity;
import com.quatevex.yishopcustomer.Adapter.ShortVideo.PhotoTagAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.DeliverySearchModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.EditInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.PublishResultModel;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.VideoDetailBean;
import com.quatevex.yishopcustomer.Service.UploadVideoService;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.BitmapUtil;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.FileUtil;
import com.quatevex.yishopcustomer.Util.KeyboardUtil;
import com.quatevex.yishopcustomer.Util.VideoCoverUtil;
import com.quatevex.yishopcustomer.View.ShortVideo.PhotoPickerOptions;
import com.quatevex.yishopcustomer.View.Span.EmojiUtil;
import com.quatevex.yishopcustomer.View.Span.TagSpan;
import com.quatevex.yishopcustomer.View.Span.TagSpanBuilder;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TopicCatModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadTagInfo;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoInfo;
import com.yalantis.ucrop.util.FileUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.ConvertUtils;
import lib.common.base.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishEditFragment extends YSCBaseFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Local path of a newly recorded or picked video; stays null in edit mode, so a non-empty
     * value marks a new video post.
     */
    private String videoPath;
    /**
     * Cover image: a cached local JPEG for a new video, the cropped frame after VideoFrameFragment
     * returns, or the server image path of a post being edited.
     */
    private String coverPath;
    /**
     * File handed to the next VideoCoverUtil.upload call: the cover for a video, or the cropPath
     * of the photo at uploadIndex.
     */
    private String currentCropPath;
    /**
     * Non-null only when the intent carries a post id, which switches the screen into edit mode.
     */
    private String videoId;
    /**
     * Server video path copied from the edit response for a video post; when set alongside
     * videoId, publish resubmits the existing video without uploading anything.
     */
    private String editVideoPath;
    /**
     * Photos to show in the grid, taken from the intent or rebuilt from the edit response.
     */
    private ArrayList<PhotoTagModel> imageList;
    /**
     * Position in photoTags of the photo currently being uploaded.
     */
    private int uploadIndex;
    /**
     * Photos that hold an image, collected by publish; upload progress writes each returned URL
     * back into these models.
     */
    List<PhotoTagModel> photoTags;
    @BindView(R.id.riv_cover)
    RoundedImageView rivCover;
    @BindView(R.id.group_cover_tip)
    Group groupCoverTip;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    ConstraintLayout.LayoutParams toolLayoutParams;

    @BindView(R.id.layout_tool)
    View layoutTool;
    @BindView(R.id.tv_tool_done)
    View tvToolDone;
    @BindView(R.id.layout_emoj)
    View layoutEmoj;
    @BindView(R.id.layout_tag)
    View layoutTag;
    @BindView(R.id.layout_save_album)
    LinearLayout layoutSaveAlbum;
    @BindView(R.id.tv_save_album)
    TextView tvSaveAlbum;
    @BindView(R.id.iv_save_album)
    ImageView ivSaveAlbum;
    /**
     * Whether published photos are copied into the device gallery; flipped by the save-to-album
     * row and reset to true by initView.
     */
    boolean saveToAlbum = true;
    @BindView(R.id.et_content_title)
    CommonEditText etContentTitle;
    @BindView(R.id.et_content)
    CommonEditText etContent;
    @BindView(R.id.layout_topic)
    LinearLayout layoutTopic;
    @BindView(R.id.iv_address_left_view)
    ImageView ivAddressLeftView;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;

    private PhotoTagAdapter photoAdapter;
    /**
     * Request body for the publish call, replaced by a new instance on every publish so no values
     * carry over from an earlier attempt.
     */
    UploadVideoInfo uploadVideoInfo = new UploadVideoInfo();
    private DeliverySearchModel.DeliveryAddressModel deliveryAddress;
    private TopicCatModel topicCat;
    @BindView(R.id.tv_topic_left_view)
    ImageView ivTopicLeftView;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_tip)
    TextView tvTopicTip;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Requests the saved post; the reply arrives in onRequestSuccess under HTTP_BACK_EDIT and
     * fills the form there.
     */
    private void loadEditInfo() {
        RequestParams params = new RequestParams(ApiUrls.SHORT_VIDEO_EDIT_INFO, HttpRequestType.HTTP_BACK_EDIT.getValue());
        params.add("video_id", videoId);
        sendRequest(params);
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    /**
     * Reads the intent before the view exists; the video path and photo list are read only when
     * there is no post id, since in edit mode both come from the server.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_short_video_publish_edit;
        videoId = getActivity().getIntent().getStringExtra(IntentKeys.KEY_ACT_ID.getValue());
        if (videoId == null) {
            videoPath = getActivity().getIntent().getStringExtra(IntentKeys.KEY_URL.getValue());
            // The cast is unchecked, so the sender must put an ArrayList of PhotoTagModel under
            // this key.
            imageList = (ArrayList<PhotoTagModel>) getActivity().getIntent().getSerializableExtra(IntentKeys.KEY_IMAGE_URI.getValue());
        }
    }

    /**
     * In edit mode initView is put off until the edit reply arrives, because the form contents
     * depend on whether the saved post is a video or photos.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (videoId != null) {
            loadEditInfo();
        } else {
            initView();
        }
        return view;
    }

    /**
     * Builds the form from videoPath or imageList, so those fields must be set first. It also
     * replaces deliveryAddress and topicCat with empty models, which is why the edit callback runs
     * it before copying the saved topic and address.
     */
    private void initView() {
        deliveryAddress = new DeliverySearchModel.DeliveryAddressModel();
        topicCat = new TopicCatModel();
        toolLayoutParams = (ConstraintLayout.LayoutParams) layoutTool.getLayoutParams();
        // Keeps the emoji/tag tool bar just above the soft keyboard and hides it when the keyboard
        // closes.
        KeyboardUtil.setKeyboardListener(getActivity(), new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardHide(int height) {
                layoutTool.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardShow(int bottom) {
                // Layout params are applied only when the margin changes, which avoids a relayout
                // on every show event with the same height.
                if (toolLayoutParams.bottomMargin != bottom) {
                    toolLayoutParams.bottomMargin = bottom;
                    layoutTool.setLayoutParams(toolLayoutParams);
                }
                // The tool bar serves only the body field; focus on the title field leaves it
                // hidden.
                if (etContent.hasFocus()) {
                    layoutTool.setVisibility(View.VISIBLE);
                }
            }
        });
        EmojiUtil.attach(etContent);
        etContent.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                layoutTool.setVisibility(View.VISIBLE);
            } else {
                layoutTool.setVisibility(View.GONE);
            }
        });
        // Video post: show the single cover and hide the photo grid.
        if (!StringUtils.isEmpty(videoPath)) {
            groupCoverTip.setVisibility(View.VISIBLE);
            rivCover.setVisibility(View.VISIBLE);
            recyclerViewImage.setVisibility(View.GONE);
            //获取视频第一帧
            CommonUtil.loadBitmap(getContext(), Uri.fromFile(new File(videoPath)), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    rivCover.setImageBitmap(resource);
                    String timeStamp = CommonUtil.formatCurrentTime("yyyyMMdd_HHmmss");
                    File dir = FileUtil.getCacheDirectory(getContext(), "shortVideo");
                    File image = new File(dir.getAbsolutePath() + "/" + timeStamp + ".jpeg");
                    coverPath = image.getAbsolutePath();
                    BitmapUtil.saveBitmap(resource, coverPath);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        // Photo post: show the horizontal photo strip in place of the cover.
        if (!StringUtils.isEmpty(imageList)) {
            groupCoverTip.setVisibility(View.GONE);
            rivCover.setVisibility(View.GONE);
            recyclerViewImage.setVisibility(View.VISIBLE);
            recyclerViewImage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // An empty PhotoTagModel (no imagePath, no imageUrl) is the "add photo" cell and is
            // kept only while fewer than nine photos are held. For example, four photos give five
            // items; nine photos give nine items and no add cell.
            if (imageList.size() < 9) {
//                最后一个item标记为用来添加图片
                imageList.add(new PhotoTagModel());
            }
            photoAdapter = new PhotoTagAdapter(imageList);
            photoAdapter.addChildClickViewIds(R.id.riv_delete);
            // Delete handler: when the list was full at nine photos there is no add cell, so after
            // a removal the last item is still a photo and a new add cell is appended (9 photos,
            // delete one, 8 photos plus add cell).
            photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                photoAdapter.removeAt(position);
                PhotoTagModel lastModel = photoAdapter.getItem(photoAdapter.getData().size() - 1);
                if (lastModel.imagePath != null || lastModel.imageUrl != null) {
                    photoAdapter.addData(new PhotoTagModel());
                }
            });
            // Tapping the add cell opens the picker; tapping a photo opens the photo tag screen on
            // that photo.
            photoAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                if (position >= photoAdapter.getData().size()) {
                    return;
                }
                PhotoTagModel model = photoAdapter.getItem(position);
                if (model.imagePath == null && model.imageUrl == null) {
                    MultiPickerBuilder picker = ImagePicker.withMulti(new PhotoPickerOptions(true));
                    // The add cell is always last, so its position equals the number of photos
                    // already held. With 3 photos the cell is at 3 and up to 9 − 3 = 6 more may be
                    // picked.
                    picker.setMaxCount(9 - position);
                    picker.showCamera(false);
                    picker.setColumnCount(4);
                    picker.mimeTypes(MimeType.ofImage());
                    picker.filterMimeTypes(MimeType.GIF);
                    picker.pick(getActivity(), null);
                } else {
                    // Only real photos are passed. Since the add cell can only be last, a photo's
                    // position in the adapter is the same as its index in this filtered list, and
                    // that index is sent as the start page.
                    ArrayList<PhotoTagModel> models = new ArrayList<>();
                    for (PhotoTagModel tagModel : photoAdapter.getData()) {
                        if (!StringUtils.isEmpty(tagModel.imagePath) || !StringUtils.isEmpty(tagModel.imageUrl)) {
                            models.add(tagModel);
                        }
                    }
                    Intent intent = PhotoTagFragment.newIntent(getContext(), models);
                    intent.putExtra(IntentKeys.KEY_POINTS.getValue(), position);
                    intent.putExtra(IntentKeys.KEY_TYPE.getValue(), 1);
                    startActivity(intent);
                }
            });
            recyclerViewImage.setAdapter(photoAdapter);
        }
        etContentTitle.setIconLocation(null);
        etContent.setIconLocation(null);
        // Resets the save-to-album toggle and its look to the checked state whenever the form is
        // rebuilt.
        saveToAlbum = true;
        tvSaveAlbum.setTextColor(getResources().getColor(R.color.black_333333));
        ivSaveAlbum.setBackground(CommonUtil.getTintedDrawable(getContext(), R.mipmap.bg_check_selected1, getResources().getColor(R.color.black_333333)));
        tvSave.setBackground(DrawableHelper.roundRect(R.color.colorPrimary, 50));
    }

    /**
     * One click handler for all bound controls; the fast-click guard drops repeated taps so a
     * double tap cannot, for example, start two publishes or open two pickers.
     */
    @OnClick({R.id.iv_close, R.id.tv_tool_done, R.id.layout_emoj, R.id.layout_tag, R.id.layout_save_album, R.id.tv_save, R.id.riv_cover, R.id.layout_topic, R.id.layout_address})
    public void onViewClicked(View view) {
        if (CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_address:
                startActivityForResult(AddressFragment.newIntent(getContext()), RequestCode.REQUEST_CODE_LOCAL_POSITION.getValue());
                break;
            case R.id.layout_topic:
                startActivityForResult(TopicChoiceFragment.newIntent(getContext()), RequestCode.REQUEST_PICK.getValue());
                break;
            case R.id.riv_cover:
                // In edit mode the cover cannot be changed, so the frame picker is not opened.
                if (!StringUtils.isEmpty(videoId)) {
                    showToast("不支持编辑视频内容!");
                    return;
                }
                // VideoFrameFragment receives the current cover and returns the chosen frame,
                // handled under REQUEST_CODE_CROP_IMAGE.
                startActivityForResult(VideoFrameFragment.newIntent(getContext(), videoPath,
                        coverPath), RequestCode.REQUEST_CODE_CROP_IMAGE.getValue());
                break;
            case R.id.tv_tool_done:
                etContent.clearFocus();
                CommonUtil.hideKeyboard(etContent);
                break;
            case R.id.layout_tag:
                startTagChoice();
                break;
            case R.id.layout_save_album:
                if (saveToAlbum) {
                    saveToAlbum = false;
                    tvSaveAlbum.setTextColor(getResources().getColor(R.color.colorThree));
                    ivSaveAlbum.setBackground(CommonUtil.getTintedDrawable(getContext(), R.mipmap.bg_check_normal, getResources().getColor(R.color.colorThree)));
                } else {
                    saveToAlbum = true;
                    tvSaveAlbum.setTextColor(getResources().getColor(R.color.black_333333));
                    ivSaveAlbum.setBackground(CommonUtil.getTintedDrawable(getContext(), R.mipmap.bg_check_selected1, getResources().getColor(R.color.black_333333)));
                }
                break;
            case R.id.tv_save:
                publish();
                break;
            case R.id.iv_close:
                // Confirmation text depends on mode; the VIEW_TYPE_CLOSE value passed here is what
                // onBaseEvent matches to finish the screen.
                showConfirmDialog(videoId == null ? R.string.shortVideoClosePublish : R.string.shortVideoCloseEdit, ViewType.VIEW_TYPE_CLOSE.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Finishes the host activity for VIEW_TYPE_CLOSE and passes every other value to the base
     * class.
     */
    @Override
    public void onBaseEvent(int what, int arg1, int arg2) {
        ViewType viewType = ViewType.fromValue(what);
        switch (viewType) {
            case VIEW_TYPE_CLOSE:
                getActivity().finish();
                break;
            default:
                super.onBaseEvent(what, arg1, arg2);
                break;
        }
    }

    /**
     * Opens the tag picker with an empty TagInfoBean; the chosen tag returns under
     * REQUEST_CODE_FOR_TAG and is inserted into the body text.
     */
    private void startTagChoice() {
        Intent intent = new Intent();
        intent.setClass(getContext(), TagChoiceActivity.class);
        intent.putExtra(IntentKeys.KEY_DATA.getValue(), new TagInfoBean());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_FOR_TAG.getValue());
    }

    /**
     * Inserts the new photos before the last item, which is the add cell while fewer than nine
     * photos are held, then drops the last item once the list passes nine. For example, 5 photos
     * plus add cell with 4 new ones gives 10 items; removing the last (the add cell) leaves
     * exactly 9 photos.
     */
    public void appendPhotos(ArrayList<PhotoTagModel> tagModels) {
        if (photoAdapter.getData().size() <= 9) {
            photoAdapter.addData(photoAdapter.getData().size() - 1, tagModels);
        }
        if (photoAdapter.getData().size() > 9) {
            photoAdapter.removeAt(photoAdapter.getData().size() - 1);
        }
    }

    /**
     * Replaces the whole grid, then adds the add cell back unless the new list already holds nine
     * items.
     */
    public void replacePhotos(ArrayList<PhotoTagModel> tagModels) {
        photoAdapter.setList(tagModels);
        if (photoAdapter.getData().size() < 9) {
            photoAdapter.addData(new PhotoTagModel());
        }
    }

    /**
     * Runs after every photo has an uploaded URL. It builds the per-photo URL list and a tag list
     * in the same order, so tagList.get(i) belongs to video_path.get(i), and a photo with no tags
     * still gets an empty inner list to keep the indexes aligned.
     */
    private void prepareUploadInfo() {
        List<String> videoPaths = new ArrayList<>();
        List<List<UploadTagInfo>> tagList = new ArrayList<>();
        for (PhotoTagModel photoTag : photoTags) {
            // A photo with no URL here means its upload did not complete, so publishing stops and
            // the loading state is cleared.
            if (photoTag.imageUrl == null) {
                hideLoading();
                showToast("出错了！请重试");
                return;
            }
            videoPaths.add(photoTag.imageUrl);
            List<UploadTagInfo> uploadTagInfos = new ArrayList<>();
            if (StringUtils.isEmpty(photoTag.tagList)) {
                tagList.add(uploadTagInfos);
                continue;
            }
            for (TagInfoBean tagInfoBean : photoTag.tagList) {
                UploadTagInfo uploadTagInfo = new UploadTagInfo();
                uploadTagInfo.tag_text = tagInfoBean.getName();
                uploadTagInfo.left = String.valueOf(tagInfoBean.getX());
                uploadTagInfo.top = String.valueOf(tagInfoBean.getY());
                // Tag type 2 sends its url value as brand_id and type 3 as goods_id; any other
                // type sends only text and position.
                if (tagInfoBean.getNotesTagType() == 2) {
                    uploadTagInfo.brand_id = tagInfoBean.getUrl();
                } else if (tagInfoBean.getNotesTagType() == 3) {
                    uploadTagInfo.goods_id = tagInfoBean.getUrl();
                }
                uploadTagInfos.add(uploadTagInfo);
            }
            tagList.add(uploadTagInfos);
        }
        uploadVideoInfo.video_path = videoPaths;
        // The first photo's URL doubles as the post's cover image.
        uploadVideoInfo.video_img = videoPaths.get(0);
        submitVideo(tagList);
    }

    /**
     * Copies a file into a folder named after the app under the public Pictures directory, using
     * the current time in milliseconds plus ".mp4" or ".jpg" as the name, then asks the media
     * scanner to index it so it shows in the gallery. Copy errors are logged and not rethrown.
     */
    public static void saveToGallery(Context context, String srcPath, boolean isVideo) {
        String fileName = System.currentTimeMillis() + (isVideo ? ".mp4" : ".jpg");
        String albumPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + context.getString(R.string.app_name);
        FileUtil.makeDirs(albumPath);
        String dstPath = albumPath + "/" + fileName;
        FileUtil.prepareFile(dstPath);
        if (dstPath != null) {
            try {
                FileUtils.copyFile(srcPath, dstPath);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dstPath)));
            } catch (Exception e) {
                Log.d("PublishEditFragment", "saveMediaToGallery: error" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Advances the photo upload chain. When the current photo is the last one (uploadIndex + 1
     * reaches the size) it moves on to building the request; otherwise it selects the next photo's
     * cropped file. With 3 photos, uploads run at indexes 0, 1 and 2, then 2 + 1 = 3 ≥ 3 ends the
     * chain.
     */
    private void uploadNextImage() {
        if (uploadIndex + 1 >= photoTags.size()) {
            prepareUploadInfo();
        } else {
            uploadIndex++;
            currentCropPath = photoTags.get(uploadIndex).cropPath;
            uploadCropImage();
        }
    }

    /**
     * Checks the title and body, fills a fresh UploadVideoInfo from the form, then picks one of
     * three paths: a new video (upload the cover, then hand off to the service), a photo post
     * (upload each photo, then submit), or an edited video (submit straight away).
     */
    private void publish() {
        if (StringUtils.isEmpty(etContentTitle.getText().toString())) {
            showToast("请先输入标题！！！");
            return;
        }
        if (StringUtils.isEmpty(etContent.getText().toString())) {
            showToast("请先添加正文吧！！！");
            return;
        }
        uploadVideoInfo = new UploadVideoInfo();
        uploadVideoInfo.cat_id = topicCat.cat_id;
        // With no address chosen these come from the empty model set by initView or by clearing
        // the address.
        uploadVideoInfo.publish_address = deliveryAddress.name;
        uploadVideoInfo.publish_lat = deliveryAddress.lat;
        uploadVideoInfo.publish_lng = deliveryAddress.lng;
        uploadVideoInfo.video_title = etContentTitle.getText().toString();
        // The body goes as JSON from EmojiUtil.getDescList, which the edit reply returns as
        // video_desc entries holding plain text or tags.
        uploadVideoInfo.video_desc = ConvertUtils.toJson(EmojiUtil.getDescList(etContent));
        if (!StringUtils.isEmpty(videoId)) {
            uploadVideoInfo.video_id = videoId;
        }
        // This branch covers new posts and edited photo posts; only an edited video post, which
        // has both videoId and editVideoPath, skips it.
        if (StringUtils.isEmpty(videoId) || StringUtils.isEmpty(editVideoPath)) {
//            普通发布
            if (!StringUtils.isEmpty(videoPath)) {
                uploadVideoInfo.video_type = "0";
                List<String> videoPaths = new ArrayList<>();
                videoPaths.add(videoPath);
                uploadVideoInfo.video_path = videoPaths;
                // For a video only the cover image is uploaded here; the video file itself goes
                // through UploadVideoService once the cover URL is known.
                currentCropPath = coverPath;
                uploadCropImage();
            } else {
                uploadVideoInfo.video_type = "1";
                photoTags = new ArrayList<>();
                uploadIndex = 0;
                // Photos are collected from the adapter so the add cell is left out and the user's
                // current order is kept.
                for (PhotoTagModel tagModel : photoAdapter.getData()) {
                    if (!StringUtils.isEmpty(tagModel.imagePath) || !StringUtils.isEmpty(tagModel.imageUrl)) {
                        photoTags.add(tagModel);
                    }
                }
                if (StringUtils.isEmpty(photoTags)) {
                    showToast("请先选择图片！！！");
                    return;
                }
                showLoading();
                currentCropPath = photoTags.get(uploadIndex).cropPath;
                uploadCropImage();
            }
        } else {
//            编辑已发布的视频
            showLoading();
            uploadVideoInfo.video_type = "0";
            List<String> videoPaths = new ArrayList<>();
            videoPaths.add(editVideoPath);
            uploadVideoInfo.video_path = videoPaths;
            uploadVideoInfo.video_img = coverPath;
            submitVideo(null);
        }
    }

    /**
     * Uploads currentCropPath unless the photo at uploadIndex already has an imageUrl, as photos
     * loaded in edit mode do; those go straight to uploadNextImage. The video path, which builds
     * no photo list, also goes to upload.
     */
    private void uploadCropImage() {
        if (StringUtils.isEmpty(photoTags) || StringUtils.isEmpty(photoTags.get(uploadIndex).imageUrl)) {
            VideoCoverUtil.CommonCallback callback = new VideoCoverUtil.CommonCallback() {
                @Override
                public void onError(String message) {
                    hideLoading();
                }

                @Override
                public void onSuccess(String url) {
                    // A non-empty videoPath tells a video cover upload apart from a photo upload
                    // in the same callback.
                    if (!StringUtils.isEmpty(videoPath)) {
//                            视频
                        uploadVideoInfo.video_img = url;
                        Intent service = new Intent(getActivity(), UploadVideoService.class);
                        // The service gets the whole request body with the cover URL filled in and
                        // the album flag, and this screen closes without waiting for the video
                        // upload to finish.
                        service.putExtra(IntentKeys.KEY_DATA.getValue(), uploadVideoInfo);
                        service.putExtra("saveToGallery", saveToAlbum);
                        getActivity().startService(service);
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_INDEX.getValue()));
                        openActivity(ShortVideoActivity.class);
                        finishActivity();
                    } else {
                        // The returned URL is stored on the photo itself, which prepareUploadInfo
                        // then reads and which later upload passes skip.
                        photoTags.get(uploadIndex).imageUrl = url;
                        uploadNextImage();
                    }
                }
            };
            VideoCoverUtil.upload(getContext(), Uri.fromFile(new File(currentCropPath)), callback);
        } else {
            uploadNextImage();
        }
    }

    /**
     * Posts the request body as JSON in video_info; tag_list is added only when a tag list is
     * given, so the edited-video path, which passes null, sends no tags.
     */
    private void submitVideo(List<List<UploadTagInfo>> tagList) {
        RequestParams params = new RequestParams(ApiUrls.SHORT_VIDEO_PUBLISH, HttpRequestType.HTTP_DEFAULT.getValue(), RequestMethod.POST);
        params.add("video_info", ConvertUtils.toJson(uploadVideoInfo));
        if (!StringUtils.isEmpty(tagList)) {
            params.add("tag_list", ConvertUtils.toJson(tagList));
        }
        NoHttp.getRequestQueueInstance().add(HttpRequestType.HTTP_DEFAULT.getValue(), params, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ApiRequest.handleResponse(response.get(), PublishResultModel.class, new ApiRequest.JsonCallback<PublishResultModel>() {
                    @Override
                    public void onSuccess(PublishResultModel model) {
                        showToast(model.message);
                        // An is_audit of 0 posts an event asking for the user's note list to be
                        // refreshed.
                        if (model.is_audit == 0) {
                            EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_REFRESH_USER_NOTES.getValue()));
                        }
//                        存相册
                        if (saveToAlbum && StringUtils.isEmpty(editVideoPath)) {
                            for (PhotoTagModel tagModel : photoTags) {
                                if (!StringUtils.isEmpty(tagModel.cropPath)) {
                                    saveToGallery(getContext(), tagModel.cropPath, false);
                                }
                            }
                        }
                        hideLoading();
                        openActivity(ShortVideoActivity.class);
                        finishActivity();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        hideLoading();
                    }
                });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                hideLoading();
                showToast("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Fills the form from the saved post. A video post keeps its server cover and video path; a
     * photo post rebuilds PhotoTagModels with image sizes and tags. Then initView runs and the
     * text, topic and address are applied on top of it.
     */
    @Override
    protected void onRequestSuccess(int what, String result) {
        HttpRequestType requestType = HttpRequestType.fromValue(what);
        switch (requestType) {
            case HTTP_BACK_EDIT:
                ApiRequest.handleResponse(result, EditInfoModel.class, new ApiRequest.JsonCallback<EditInfoModel>() {
                    @Override
                    public void onSuccess(EditInfoModel model) {
                        // Type "0" is a video post: the cover is loaded from the server and
                        // editVideoPath is set, which sends publish down the direct resubmit path.
                        if ("0".equals(model.video_info.video_type)) {
                            groupCoverTip.setVisibility(View.GONE);
                            rivCover.setVisibility(View.VISIBLE);
                            recyclerViewImage.setVisibility(View.GONE);
                            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(model.video_info.video_img, false), rivCover);
                            coverPath = model.video_info.video_img;
                            editVideoPath = model.video_info.video_path.get(0);
                        } else {
                            imageList = new ArrayList<>();
                            // video_path, img_size_list and tag_list are read at the same index i,
                            // so each is expected to hold one entry per photo.
                            for (int i = 0; i < model.video_info.video_path.size(); i++) {
                                PhotoTagModel photoTagModel = new PhotoTagModel();
                                photoTagModel.imageUrl = model.video_info.video_path.get(i);
                                photoTagModel.width = (int) model.img_size_list.get(i).width;
                                photoTagModel.height = (int) model.img_size_list.get(i).height;
                                if (!StringUtils.isEmpty(model.tag_list.get(i))) {
                                    for (VideoDetailBean.DataBean.TagListBean tagListBean : model.tag_list.get(i)) {
                                        TagInfoBean tagInfoBean = new TagInfoBean();
                                        tagInfoBean.setCanMove(true);
                                        tagInfoBean.setName(tagListBean.tag_text);
                                        // A brand_id makes type 2 with the brand id as url, a
                                        // goods_id makes type 3 with the goods id as url, and a
                                        // tag with neither is type 4.
                                        String url = tagListBean.brand_id;
                                        if (tagListBean.brand_id != null) {
                                            tagInfoBean.setNotesTagType(2);
                                        } else if (tagListBean.goods_id != null) {
                                            tagInfoBean.setNotesTagType(3);
                                            url = tagListBean.goods_id;
                                        } else {
                                            tagInfoBean.setNotesTagType(4);
                                        }
                                        tagInfoBean.setUrl(url);
                                        tagInfoBean.setPicWidth(model.img_size_list.get(i).width);
                                        tagInfoBean.setPicHeight(model.img_size_list.get(i).height);
                                        tagInfoBean.setWidth(CommonUtil.getScreenWidth(getContext()));
                                        // Display height scales the picture to screen width. For
                                        // example, a 1080-wide screen and an 800×1200 picture give
                                        // 1080 × 1200 / 800 = 1620.
                                        tagInfoBean.setHeight((int) (tagInfoBean.getWidth() * tagInfoBean.getPicHeight() / tagInfoBean.getPicWidth()));
                                        tagInfoBean.setLeft(true);
                                        // Saved positions are divided by 100, so a stored left of
                                        // 35 becomes an X of 0.35.
                                        tagInfoBean.setX(tagListBean.left / 100.0);
                                        tagInfoBean.setY(tagListBean.top / 100.0);
                                        photoTagModel.tagList.add(tagInfoBean);
                                    }
                                }
                                imageList.add(photoTagModel);
                            }
                        }
                        // Must run before the topic and address are copied below, because initView
                        // replaces topicCat and deliveryAddress with empty models.
                        initView();
                        etContentTitle.setText(model.video_info.video_title);
                        etContent.setText("");
                        // Rebuilds the body from the saved entries in order: tag entries become
                        // tag spans with a leading space, and other entries are appended as plain
                        // text.
                        for (UploadVideoDesp videoDesp : model.video_info.video_desc) {
                            if (videoDesp.is_tag) {
                                TagSpan tagSpan = new TagSpan(getContext(), " " + videoDesp.name, Integer.parseInt(videoDesp.type), videoDesp.id);
                                etContent.getText().append(TagSpanBuilder.build(tagSpan.getDisplayText(), tagSpan));
                            } else {
                                etContent.getText().append(videoDesp.name);
                            }
                        }
                        // A cat_id2 of "0" counts as no topic, the same as an empty one.
                        if (!StringUtils.isEmpty(model.video_info.cat_id2) && !"0".equals(model.video_info.cat_id2)) {
                            topicCat.cat_id = model.video_info.cat_id2;
                            topicCat.cat_name = model.video_info.cat_name2;
                            refreshTopicView();
                        }
                        if (!StringUtils.isEmpty(model.video_info.publish_address)) {
                            deliveryAddress.name = model.video_info.publish_address;
                            deliveryAddress.lat = model.video_info.publish_lat;
                            deliveryAddress.lng = model.video_info.publish_lng;
                            refreshAddressView();
                        }
                    }
                });
                break;
            default:
                super.onRequestSuccess(what, result);
                break;
        }
    }

    /**
     * Results that are cancelled or carry no data are ignored, so an earlier choice stays in place
     * when a picker is backed out of.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_FOR_TAG:
                TagInfoBean tagInfoBean = (TagInfoBean) data.getSerializableExtra(IntentKeys.KEY_DATA.getValue());
                if (tagInfoBean == null) {
                    return;
                }
                TagSpan tagSpan = new TagSpan(getContext(), " " + tagInfoBean.getName(), tagInfoBean.getNotesTagType(), tagInfoBean.getUrl());
                // The tag span goes in at the cursor, then a space is inserted at the cursor so
                // text typed next does not join the tag.
                etContent.getText().insert(etContent.getSelectionStart(), TagSpanBuilder.build(tagSpan.getDisplayText(), tagSpan));
                etContent.getText().insert(etContent.getSelectionStart(), " ");
                break;
            case REQUEST_CODE_CROP_IMAGE:
                coverPath = data.getStringExtra(IntentKeys.KEY_DATA.getValue());
                CommonUtil.loadImage(getContext(), new File(coverPath), rivCover);
                break;
            case REQUEST_PICK:
                TopicCatModel topicCatModel = (TopicCatModel) data.getSerializableExtra(IntentKeys.KEY_DATA.getValue());
                // An empty cat_id coming back clears the topic by replacing it with a fresh model.
                if (StringUtils.isEmpty(topicCatModel.cat_id)) {
                    topicCat = new TopicCatModel();
                } else {
                    topicCat = topicCatModel;
                }
                refreshTopicView();
                break;
            case REQUEST_CODE_LOCAL_POSITION:
                DeliverySearchModel.DeliveryAddressModel addressModel = (DeliverySearchModel.DeliveryAddressModel) data.getSerializableExtra(IntentKeys.KEY_DATA.getValue());
                // An empty name coming back clears the address the same way.
                if (StringUtils.isEmpty(addressModel.name)) {
                    deliveryAddress = new DeliverySearchModel.DeliveryAddressModel();
                } else {
                    deliveryAddress = addressModel;
                }
                refreshAddressView();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Shows the default address prompt in dark text when no address name is set, otherwise the
     * name with a blue tinted icon.
     */
    private void refreshAddressView() {
        if (StringUtils.isEmpty(deliveryAddress.name)) {
            ivAddressLeftView.setImageResource(R.mipmap.icon_short_video_edit_address);
            tvAddressTitle.setTextColor(getResources().getColor(R.color.black_333333));
            tvAddressTitle.setText("添加地点");
        } else {
            ivAddressLeftView.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.icon_short_video_edit_address, getResources().getColor(R.color.colorShortVideoBlue)));
            tvAddressTitle.setTextColor(getResources().getColor(R.color.colorShortVideoBlue));
            tvAddressTitle.setText(deliveryAddress.name);
        }
    }

    /**
     * Same switch for the topic. The tip is made INVISIBLE rather than GONE when a topic is set,
     * so it still takes up its space in the layout.
     */
    private void refreshTopicView() {
        if (StringUtils.isEmpty(topicCat.cat_id)) {
            tvTopicTitle.setTextColor(getResources().getColor(R.color.black_333333));
            ivTopicLeftView.setImageResource(R.mipmap.icon_short_video_edit_topic);
            tvTopicTitle.setText("参与话题");
            tvTopicTip.setVisibility(View.VISIBLE);
        } else {
            ivTopicLeftView.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.icon_short_video_edit_topic, getResources().getColor(R.color.colorShortVideoBlue)));
            tvTopicTitle.setTextColor(getResources().getColor(R.color.colorShortVideoBlue));
            tvTopicTitle.setText(topicCat.cat_name);
            tvTopicTip.setVisibility(View.INVISIBLE);
        }
    }
}
