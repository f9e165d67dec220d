/*
 * Handles a regex match by replacing each match with its first capture group and opening the
 * resulting text as a link through CommonUtil.openLink. It always reports the match as handled.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.Util.CommonUtil;

import lib.common.core.handler.PatternHandler;

import java.util.regex.Matcher;

/**
 * 链接匹配的处理器
 */
public class LinkMatchHandler extends PatternHandler {
    public LinkMatchHandler(String pattern) {
        super(pattern);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        String content = matcher.replaceAll("$1");
        CommonUtil.openLink(context, content);
        return true;
    }
}
