/*
 * Wraps a list of tracking steps, each a ListModel with time and message.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

import java.util.ArrayList;

public class ContentModel {
    public ArrayList<ListModel> list;
}
