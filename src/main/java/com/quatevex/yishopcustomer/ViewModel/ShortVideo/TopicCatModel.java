/*
 * Serializable short-video topic category: an id and its display name.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;

/**
 * 短视频的话题
 */
public class TopicCatModel implements Serializable {
    public String cat_id;
    public String cat_name;
}
