/*
 * Base class for link handlers keyed by a regular expression. The public handle tests a link and
 * passes the match to the subclass, so several handlers can be tried in turn until one returns
 * true.
 */
package lib.common.core.handler;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按正则匹配链接的处理器：链接匹配 pattern 时由 handle 处理
 */
public abstract class PatternHandler {
    private final Pattern pattern;

    public PatternHandler(String pattern) {
        // Compiled once per handler, so each link check reuses the same Pattern; an invalid
        // pattern fails here in the constructor.
        this.pattern = Pattern.compile(pattern);
    }

    /** 链接匹配时交给 handle 处理，返回是否已处理 */
    public boolean handle(Context context, String link) {
        Matcher matcher = pattern.matcher(link);
        // find matches anywhere in the link, not the whole string, and the subclass runs only on a
        // match, with the groups already captured in the Matcher.
        return matcher.find() && handle(context, matcher);
    }

    public abstract boolean handle(Context context, Matcher matcher);
}
