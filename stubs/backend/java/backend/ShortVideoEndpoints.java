// Backend stand-in: short-video and photo posts ("short_videos" of data.json): edit info by video
// id, publish (new or edited), the topic and place lists, and the file store that takes an
// uploaded cover, photo or video and answers its URL (served again under /uploads/).
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.find;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class ShortVideoEndpoints {

    /** The uploaded files by URL path. */
    public static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    static void register() {
        route("/short-video/edit-info", call -> {
            JSONObject post = find("short_videos", "video_id", call.param("video_id"));
            if (post == null) return answer(-1, "笔记不存在", null);
            JSONObject result = answer(0, "", null);
            result.putAll(post);
            return result;
        });
        route("/short-video/topic", call -> answer(0, "", data.getJSONArray("short_video_topics")));
        route("/short-video/place", call -> answer(0, "", data.getJSONArray("short_video_places")));
        route("/short-video/upload", call -> {
            if (call.body.length == 0) return answer(-1, "上传失败，文件为空", null);
            String path = "/uploads/" + (uploads.size() + 1) + "-" + call.param("name");
            uploads.put(path, call.body);
            JSONObject payload = new JSONObject();
            payload.put("url", path);
            return answer(0, "", payload);
        });
        route("/uploads/", call -> uploads.get(call.path));
        route("/short-video/publish", ShortVideoEndpoints::publish);
    }

    /** Stores the post in the shape the edit info answers: topic name, tag positions in percent, photo sizes. */
    private static JSONObject publish(BackendServer.Call call) {
        JSONObject info = JSON.parseObject(call.param("video_info"));
        JSONArray desc = info == null ? null : JSON.parseArray(info.getString("video_desc"));
        if (info == null || info.getString("video_title") == null || info.getString("video_title").trim().isEmpty()
                || desc == null || desc.isEmpty()) {
            return answer(-1, "请填写标题和正文", null);
        }
        JSONObject post = find("short_videos", "video_id", info.getString("video_id"));
        if (post == null) {
            post = new JSONObject();
            post.put("video_id", String.valueOf(data.getJSONArray("short_videos").size() + 1));
            data.getJSONArray("short_videos").add(post);
        }
        info.put("video_id", post.getString("video_id"));
        info.put("video_desc", desc);
        info.put("cat_id2", info.getString("cat_id"));
        for (Object topic : data.getJSONArray("short_video_topics")) {
            if (((JSONObject) topic).getString("cat_id").equals(info.getString("cat_id"))) {
                info.put("cat_name2", ((JSONObject) topic).getString("cat_name"));
            }
        }
        JSONArray tags = call.params.containsKey("tag_list") ? JSON.parseArray(call.param("tag_list")) : new JSONArray();
        for (Object photoTags : tags) {
            for (Object tag : (JSONArray) photoTags) {
                ((JSONObject) tag).put("left", ((JSONObject) tag).getDoubleValue("left") * 100);
                ((JSONObject) tag).put("top", ((JSONObject) tag).getDoubleValue("top") * 100);
            }
        }
        JSONArray sizes = new JSONArray();
        for (Object path : info.getJSONArray("video_path")) {
            JSONObject size = new JSONObject();
            BufferedImage image = read(uploads.get(path));
            size.put("width", image == null ? 0 : image.getWidth());
            size.put("height", image == null ? 0 : image.getHeight());
            sizes.add(size);
        }
        post.put("video_info", info);
        post.put("tag_list", tags);
        post.put("img_size_list", sizes);
        JSONObject result = answer(0, "发布成功", null);
        result.put("is_audit", 0);
        return result;
    }

    private static BufferedImage read(byte[] bytes) {
        try {
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }
}
