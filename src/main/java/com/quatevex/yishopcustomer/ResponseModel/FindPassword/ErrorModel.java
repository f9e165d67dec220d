/*
 * Holds a raw List under username with no element type, so reads need casts.
 */
package com.quatevex.yishopcustomer.ResponseModel.FindPassword;

import java.util.List;

public class ErrorModel {

    public List username;

}
