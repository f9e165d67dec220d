/*
 * Parameterless callback with no result; implementers put the action to replay in run.
 */
package com.quatevex.yishopcustomer.Interface;

/**
 * 登录成功后重做的操作
 */
public interface RefreshCallback {
    void run();
}
