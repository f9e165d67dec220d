package com.quatevex.yishopcustomer.Activity.ShortVideo;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;

/**
 * 短视频首页，发布后回到这里；标题栏显示它的名称
 */
public class ShortVideoActivity extends YSCBaseActivity {
}
