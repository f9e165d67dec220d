/*
 * Generic API reply with a code, a message, and its data kept as raw JSON text.
 */
package com.quatevex.common.ResponseModel.Common;

/**
 * 接口的通用返回：data 保留为 JSON 文本
 */
public class ResponseCommonStringModel {
    public int code;
    public String message;
    public String data;
}
