/*
 * Tests the short-video and photo post editor, PublishEditFragment, hosted in ShellActivity. The
 * one extra passed to open() picks the mode. KEY_ACT_ID edits an existing post: 1 is a video, 2 a
 * photo post. KEY_URL starts a new video from a file path, and KEY_IMAGE_URI starts a new photo
 * post from a list of PhotoTagModel. Each test registers on EventBus to record event types and
 * clicks through helpers that move the system clock forward. It then checks what was written to
 * BackendServer's "short_videos", the upload log, the toasts and the files saved into the
 * Pictures/云商城 album. The activity and fragment fields are set by open(), so every helper that
 * reads views depends on it.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import static com.quatevex.yishopcustomer.Screens.settle;
import static com.quatevex.yishopcustomer.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.ShortVideoActivity;
import com.quatevex.yishopcustomer.Activity.ShortVideo.TagChoiceActivity;
import com.quatevex.yishopcustomer.Adapter.ShortVideo.PhotoTagAdapter;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Service.UploadVideoService;
import com.quatevex.yishopcustomer.View.Span.TagSpan;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Writing, publishing and editing short-video and photo posts, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishEditFragmentTest {
    /**
     * Types of every EventMessage posted while this instance is registered; tests check it for
     * refresh and index events.
     */
    private final List<Integer> events = new ArrayList<>();
    private FragmentActivity activity;
    private PublishEditFragment fragment;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Registering per test and unregistering in tearDown keeps earlier test instances from
        // receiving later events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records only the event type, the one part the tests check.
     */
    @Subscribe
    public void onEvent(lib.common.base.entity.EventMessage message) {
        events.add(message.getType());
    }

    /**
     * Opens the editor by its fragment name, plus exactly one mode extra, and settles before
     * looking up the fragment in the common container.
     */
    private void open(String key, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.PublishEditFragment").putExtra(key, value);
        activity = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();
        settle();
        fragment = (PublishEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_common_fragment_container);
    }

    /**
     * Every click comes one second of SystemClock after the last. Idling the main looper then runs
     * whatever the click posted before the test reads the result.
     */
    private void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private void type(String title, String body) {
        ((EditText) activity.findViewById(R.id.et_content_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_content)).setText(body);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Settles first because findViewHolderForAdapterPosition returns null for items not yet laid
     * out.
     */
    private RecyclerView.ViewHolder item(int position) {
        settle();
        return ((RecyclerView) activity.findViewById(R.id.recyclerView_image)).findViewHolderForAdapterPosition(position);
    }

    /**
     * Counts the adapter's items, add slot included when present, so n photos plus a slot gives n
     * + 1.
     */
    private int count() {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView_image)).getAdapter().getItemCount();
    }

    /** The last item is the add slot: no path, no URL. */
    private boolean slotLast() {
        List<PhotoTagModel> data = ((PhotoTagAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView_image)).getAdapter()).getData();
        return data.get(data.size() - 1).imagePath == null && data.get(data.size() - 1).imageUrl == null;
    }

    /**
     * Writes a 40x30 PNG to a temp file. A bytes value of 0 truncates it to an empty file before
     * closing; any other value keeps the image. This makes the later upload-failure test possible.
     */
    private static File file(String name, int bytes) throws Exception {
        File file = File.createTempFile("short", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            if (bytes == 0) out.getChannel().truncate(0);
        }
        return file;
    }

    private static PhotoTagModel photo(String path, String url) {
        PhotoTagModel model = new PhotoTagModel();
        // Local photos use the same file for image and crop. Photos already on the server pass a
        // null path and only a URL.
        model.imagePath = model.cropPath = path;
        model.imageUrl = url;
        return model;
    }

    private JSONObject post(int index) {
        return BackendServer.data.getJSONArray("short_videos").getJSONObject(index);
    }

    /**
     * listFiles returns null while the album folder does not exist yet, so counts start at zero
     * before the first save.
     */
    private static File[] album() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "云商城").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void editPhotoPostShowsPhotosTagsAndTextAndRepublishesKeptUrls() {
        open(IntentKeys.KEY_ACT_ID.getValue(), "2");
        RecyclerView recycler = activity.findViewById(R.id.recyclerView_image);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.riv_cover).getVisibility());
        // Three items are the post's two photos plus the add slot.
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("周末穿搭", text(R.id.et_content_title));
        assertEquals("两套通勤搭配", text(R.id.et_content));
        assertEquals("参与话题", text(R.id.tv_topic_title));
        assertEquals("添加地点", text(R.id.tv_address_title));
        // Tapping a photo opens the tag editor with its index (0) and the whole list, tags
        // included.
        click(item(0).itemView);
        Intent tags = shadowOf(activity).getNextStartedActivity();
        assertEquals("ShortVideo.PhotoTagFragment", tags.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        assertEquals(0, tags.getIntExtra(IntentKeys.KEY_POINTS.getValue(), -1));
        List<PhotoTagModel> photos = (List<PhotoTagModel>) tags.getSerializableExtra(IntentKeys.KEY_IMAGE_URI.getValue());
        assertEquals(2, photos.size());
        TagInfoBean brand = photos.get(0).tagList.get(0);
        assertEquals("风衣", brand.getName());
        assertEquals(2, brand.getNotesTagType());
        assertEquals("7", brand.getUrl());
        // The tag position is kept as a fraction of the image width.
        assertEquals(0.35, brand.getX(), 1e-9);
        assertEquals(3, photos.get(0).tagList.get(1).getNotesTagType());

        // Photos that already have URLs must not be uploaded again, so the upload log length must
        // stay unchanged.
        int uploads = backend.ShortVideoEndpoints.uploads.size();
        click(R.id.tv_save);
        waitFor(activity::isFinishing);
        assertEquals(uploads, backend.ShortVideoEndpoints.uploads.size());
        JSONObject info = post(1).getJSONObject("video_info");
        // The kept URLs are republished in their original order.
        assertEquals("[\"/images/e4393c.png\",\"/images/f39800.png\"]", info.getJSONArray("video_path").toJSONString());
        // The fraction is sent as a percentage: 0.35 becomes 35.0.
        assertEquals(35.0, post(1).getJSONArray("tag_list").getJSONArray(0).getJSONObject(0).getDoubleValue("left"), 1e-9);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editVideoPostShowsCoverTopicPlaceAndTagAndResubmitsTheVideo() {
        open(IntentKeys.KEY_ACT_ID.getValue(), "1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.riv_cover).getVisibility());
        // A video post shows the cover image and hides the photo strip.
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView_image).getVisibility());
        assertEquals("美食探店", text(R.id.tv_topic_title));
        assertEquals("人民广场", text(R.id.tv_address_title));
        // The body is rebuilt with a TagSpan over the tag text, which starts with a space: "
        // 街角咖啡".
        Spanned body = (Spanned) ((EditText) activity.findViewById(R.id.et_content)).getText();
        assertEquals("今天去了 街角咖啡，拿铁很香", body.toString());
        TagSpan[] spans = body.getSpans(0, body.length(), TagSpan.class);
        assertEquals(" 街角咖啡", body.subSequence(body.getSpanStart(spans[0]), body.getSpanEnd(spans[0])).toString());
        // Tapping the cover of an existing video only shows a toast; the video itself cannot be
        // replaced.
        click(R.id.riv_cover);
        assertEquals("不支持编辑视频内容!", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_content_title)).setText("春天的第二杯咖啡");
        click(R.id.tv_save);
        waitFor(activity::isFinishing);
        // Saving an edited video finishes the editor and opens ShortVideoActivity.
        assertEquals(ShortVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONObject info = post(0).getJSONObject("video_info");
        assertEquals("春天的第二杯咖啡", info.getString("video_title"));
        // An edited video keeps its original video path and cover; only the text fields change.
        assertEquals("/uploads/spring.mp4", info.getJSONArray("video_path").getString(0));
        assertEquals("/images/3a8ee6.png", info.getString("video_img"));
        // The body is sent as a list of segments, and the tag's segment at index 1 carries its
        // name without the leading space.
        assertEquals("街角咖啡", info.getJSONArray("video_desc").getJSONObject(1).getString("name"));
        assertTrue(events.contains(EventType.EVENT_SHORT_VIDEO_REFRESH_USER_NOTES.getValue()));
    }

    @Test
    public void newVideoPostNeedsTitleAndBodyUploadsCoverAndTheServicePublishesTheVideo() throws Exception {
        File video = file(".mp4", 1);
        // A frame registered at time 0 for this URI lets the fragment take a cover from the video.
        Bitmap frame = Bitmap.createBitmap(18, 32, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), Uri.fromFile(video), 0, frame);
        open(IntentKeys.KEY_URL.getValue(), video.getPath());
        // Opening the editor writes exactly one cover file into the cache's shortVideo folder.
        File[] covers = new File(activity.getCacheDir(), "shortVideo").listFiles();
        assertEquals(1, covers.length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_cover_tip).getVisibility());
        click(R.id.riv_cover);
        Intent cover = shadowOf(activity).getNextStartedActivity();
        assertEquals("ShortVideo.VideoFrameFragment", cover.getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue()));
        // The frame picker receives the path of that cover file.
        assertEquals(covers[0].getPath(), cover.getStringExtra(IntentKeys.KEY_DATA.getValue()));

        click(R.id.tv_save);
        // Checks run title first, then body, each refusing with its own toast.
        assertEquals("请先输入标题！！！", ShadowToast.getTextOfLatestToast());
        type("新视频", "");
        click(R.id.tv_save);
        assertEquals("请先添加正文吧！！！", ShadowToast.getTextOfLatestToast());
        type("新视频", "正文");
        // Taken before saving so the new post can be found at this index afterwards.
        int posts = BackendServer.data.getJSONArray("short_videos").size();
        click(R.id.tv_save);
        // Saving a new video does not post it right away. The editor finishes, posts
        // EVENT_SHORT_VIDEO_INDEX and hands the work to UploadVideoService.
        waitFor(activity::isFinishing);
        assertTrue(events.contains(EventType.EVENT_SHORT_VIDEO_INDEX.getValue()));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UploadVideoService.class.getName(), service.getComponent().getClassName());
        int saved = album().length;
        // The service is created and started by hand with the captured intent; its uploads and the
        // publish run asynchronously.
        Robolectric.buildService(UploadVideoService.class, service).create().startCommand(0, 1);
        waitFor(() -> BackendServer.data.getJSONArray("short_videos").size() > posts);
        JSONObject info = post(posts).getJSONObject("video_info");
        // The cover is uploaded as a .jpeg and the video keeps its .mp4 ending.
        assertTrue(info.getString("video_img").endsWith(".jpeg"));
        assertTrue(info.getJSONArray("video_path").getString(0).endsWith(".mp4"));
        // After the service runs, one more file appears in the album.
        waitFor(() -> album().length == saved + 1);
    }

    @Test
    public void newPhotoPostUploadsEachCropAndPublishesAlignedTagsThenSavesToAlbum() throws Exception {
        ArrayList<PhotoTagModel> photos = new ArrayList<>();
        photos.add(photo(file(".png", 1).getPath(), null));
        photos.add(photo(file(".png", 1).getPath(), null));
        TagInfoBean tag = new TagInfoBean();
        tag.setName("帆布包");
        tag.setNotesTagType(3);
        tag.setUrl("101");
        tag.setX(0.5);
        // Only the second photo carries a tag, at x 0.5.
        photos.get(1).tagList.add(tag);
        open(IntentKeys.KEY_IMAGE_URI.getValue(), photos);
        type("两张图", "正文");
        int posts = BackendServer.data.getJSONArray("short_videos").size();
        int saved = album().length;
        click(R.id.tv_save);
        waitFor(activity::isFinishing);
        JSONObject post = post(posts);
        List<String> paths = post.getJSONObject("video_info").getJSONArray("video_path").toJavaList(String.class);
        assertEquals(2, paths.size());
        // The first uploaded photo also becomes the post's cover.
        assertEquals(paths.get(0), post.getJSONObject("video_info").getString("video_img"));
        // Width 40 comes from the 40x30 bitmap written by file().
        assertEquals(40, post.getJSONArray("img_size_list").getJSONObject(0).getIntValue("width"));
        // The untagged first photo still sends an empty list, so tag lists stay aligned with
        // photos by index.
        assertEquals(0, post.getJSONArray("tag_list").getJSONArray(0).size());
        JSONObject bag = post.getJSONArray("tag_list").getJSONArray(1).getJSONObject(0);
        // 0.5 is sent as 50.0, along with the tag text and goods id.
        assertEquals("帆布包 101 50.0", bag.getString("tag_text") + " " + bag.getString("goods_id") + " " + bag.getDoubleValue("left"));
        // Both local photos are saved to the album, one file each.
        assertEquals(saved + 2, album().length);
        assertTrue(events.contains(EventType.EVENT_SHORT_VIDEO_REFRESH_USER_NOTES.getValue()));
    }

    @Test
    public void failedUploadPublishesNothingAndNoPhotosIsRefused() throws Exception {
        ArrayList<PhotoTagModel> photos = new ArrayList<>();
        // An empty file makes the upload fail, so nothing may be published.
        photos.add(photo(file(".png", 0).getPath(), null));
        open(IntentKeys.KEY_IMAGE_URI.getValue(), photos);
        type("标题", "正文");
        int posts = BackendServer.data.getJSONArray("short_videos").size();
        click(R.id.tv_save);
        settle();
        assertEquals(posts, BackendServer.data.getJSONArray("short_videos").size());
        // On failure the editor stays open so the user can retry.
        assertFalse(activity.isFinishing());

        // Deleting the only photo leaves just the add slot.
        click(item(0).itemView.findViewById(R.id.riv_delete));
        assertEquals(1, count());
        click(R.id.tv_save);
        // With no photo left, saving is refused with a toast.
        assertEquals("请先选择图片！！！", ShadowToast.getTextOfLatestToast());
        click(item(0).itemView);
        // Tapping the add slot cannot open an album picker here, so a toast is shown instead.
        assertEquals("此设备没有相册，无法选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishWithoutNetworkClosesTheDialogAndSaysSo() {
        open(IntentKeys.KEY_ACT_ID.getValue(), "2");
        // Stopping the server makes the publish request fail.
        BackendServer.stop();
        click(R.id.tv_save);
        // The progress dialog must close on failure, and the toast explains why.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photoStripKeepsNinePhotosAndGivesBackTheSlotAfterADelete() {
        ArrayList<PhotoTagModel> photos = new ArrayList<>();
        // Six server photos plus the add slot give 7 items.
        for (int i = 0; i < 6; i++) photos.add(photo(null, "/images/e4393c.png"));
        open(IntentKeys.KEY_IMAGE_URI.getValue(), photos);
        assertEquals(7, count());
        ArrayList<PhotoTagModel> picked = new ArrayList<>();
        picked.add(photo("/a.png", null));
        picked.add(photo("/b.png", null));
        // Two more make 8 photos plus the slot, 9 items.
        fragment.appendPhotos(picked);
        assertEquals(9, count());
        assertTrue(slotLast());
        // A ninth photo fills the last place: the slot is dropped and the count stays at 9.
        fragment.appendPhotos(new ArrayList<>(picked.subList(0, 1)));
        assertEquals(9, count());
        assertFalse(slotLast());

        ArrayList<PhotoTagModel> server = new ArrayList<>();
        for (int i = 0; i < 9; i++) server.add(photo(null, "/images/f39800.png"));
        // Replacing the list with nine photos leaves no slot.
        fragment.replacePhotos(server);
        assertEquals(9, count());
        assertFalse(slotLast());
        // Deleting one leaves 8 photos and brings the slot back, so the count is still 9.
        click(item(0).itemView.findViewById(R.id.riv_delete));
        assertEquals(9, count());
        assertTrue(slotLast());
    }

    @Test
    public void topicPlaceAndTagArePickedAndShown() {
        // A video path with no file behind it is enough to reach the topic, place and tag
        // controls.
        open(IntentKeys.KEY_URL.getValue(), "/none.mp4");
        click(R.id.layout_topic);
        pickFirst(shadowOf(activity).getNextStartedActivity());
        assertEquals("穿搭分享", text(R.id.tv_topic_title));
        // The topic hint becomes INVISIBLE rather than GONE once a topic is chosen.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_topic_tip).getVisibility());
        click(R.id.layout_address);
        pickFirst(shadowOf(activity).getNextStartedActivity());
        assertEquals("人民广场", text(R.id.tv_address_title));

        EditText body = activity.findViewById(R.id.et_content);
        body.setText("好看的包");
        // The cursor at 2 decides where the tag text goes.
        body.setSelection(2);
        click(R.id.layout_tag);
        Intent request = shadowOf(activity).getNextStartedActivity();
        TagChoiceActivity tags = Robolectric.buildActivity(TagChoiceActivity.class, request).setup().get();
        ((EditText) tags.findViewById(R.id.et_tag_name)).setText("帆布包");
        tags.findViewById(R.id.tv_tag_done).performClick();
        // Feeds the tag page's result back to the editor, as the system would when it returns.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        // The tag is inserted at the cursor with a space on each side: "好看" + " 帆布包 " + "的包".
        assertEquals("好看 帆布包 的包", body.getText().toString());
        TagSpan span = body.getText().getSpans(0, body.length(), TagSpan.class)[0];
        assertEquals(4, span.type);
        // The span starts at offset 2, where the cursor was.
        assertEquals(2, body.getText().getSpanStart(span));
        assertEquals(" 帆布包", span.getDisplayText());
    }

    /**
     * Runs a picker request in its own ShellActivity, taps its first row, checks that it finished,
     * and hands its result back to the editor.
     */
    private void pickFirst(Intent request) {
        FragmentActivity picker = Robolectric.buildActivity(ShellActivity.class, request).setup().get();
        settle();
        // Expects the picker fragment's root view to be the ListView, the first child of the
        // container.
        ListView list = (ListView) ((android.view.ViewGroup) picker.findViewById(R.id.activity_common_fragment_container)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void toolBarFollowsTheBodyAlbumTogglesAndCloseAsksFirst() {
        open(IntentKeys.KEY_URL.getValue(), "/none.mp4");
        View tool = activity.findViewById(R.id.layout_tool);
        // Focusing the body shows the tool bar; its done button hides it again.
        activity.findViewById(R.id.et_content).requestFocus();
        assertEquals(View.VISIBLE, tool.getVisibility());
        click(R.id.tv_tool_done);
        assertEquals(View.GONE, tool.getVisibility());
        TextView album = activity.findViewById(R.id.tv_save_album);
        // Each tap on the save-to-album control switches its text colour between the two states.
        click(R.id.layout_save_album);
        assertEquals(activity.getColor(R.color.colorThree), album.getCurrentTextColor());
        click(R.id.layout_save_album);
        assertEquals(activity.getColor(R.color.black_333333), album.getCurrentTextColor());
        // Closing asks for confirmation first; only the positive button finishes the editor.
        click(R.id.iv_close);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
