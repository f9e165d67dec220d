/*
 * PhotoTagModel, TagInfoBean and ArrayList are all Serializable, so a whole image with its tags
 * can be serialized; tagList starts empty.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 笔记中的一张图片：本地路径、裁剪后的文件、上传后的地址、尺寸和图上的标签。三个路径都为空时是“添加图片”的位置
 */
public class PhotoTagModel implements Serializable {
    public String imagePath;
    public String imageUrl;
    public String cropPath;
    public int width;
    public int height;
    public List<TagInfoBean> tagList = new ArrayList<>();
}
