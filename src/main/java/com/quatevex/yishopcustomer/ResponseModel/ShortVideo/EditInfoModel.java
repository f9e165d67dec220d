/*
 * Content loaded when a published note is edited. video_info holds the note's fields: type, cover,
 * media paths, title, description parts, category, and publish place with coordinates.
 * img_size_list and tag_list add, for each media item, its size and its tags.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;

import java.util.List;

/**
 * 编辑已发布笔记时的内容。img_size_list、tag_list 与 video_path 按下标对应
 */
public class EditInfoModel {
    public VideoInfoModel video_info;
    public List<ImageSizeModel> img_size_list;
    /**
     * Nested list: the outer index picks the media item, and the inner list holds that item's
     * image tags.
     */
    public List<List<VideoDetailBean.DataBean.TagListBean>> tag_list;

    public static class VideoInfoModel {
        public String video_type;
        public String video_img;
        public List<String> video_path;
        public String video_title;
        public List<UploadVideoDesp> video_desc;
        public String cat_id2;
        public String cat_name2;
        public String publish_address;
        public String publish_lat;
        public String publish_lng;
    }

    public static class ImageSizeModel {
        public double width;
        public double height;
    }
}
