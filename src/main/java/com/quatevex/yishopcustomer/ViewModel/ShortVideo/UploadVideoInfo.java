/*
 * Serializable body of a publish or edit request for a short video or image note, with topic,
 * place, title, description and media. Every field is a string or a list of strings, so numbers
 * such as coordinates and the type flag travel as text.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;
import java.util.List;

/**
 * 发布或编辑短视频、图片笔记时提交的内容。video_type 为 "0" 视频，"1" 图片
 */
public class UploadVideoInfo implements Serializable {
    public String cat_id;
    public String publish_address;
    public String publish_lat;
    public String publish_lng;
    public String video_title;
    public String video_desc;
    public String video_id;
    public String video_type;
    public String video_img;
    /**
     * Media paths of the post, held as a list so that an image note can carry several.
     */
    public List<String> video_path;
}
