/*
 * A plain holder; msg_list is null until assigned, not an empty list.
 */
package com.quatevex.yishopcustomer.ViewModel;

import java.util.List;

/**
 * 满减活动的横幅：滚动的活动说明和活动 id
 */
public class FullcutTitleModel {
    public String act_id;
    public List<String> msg_list;
}
