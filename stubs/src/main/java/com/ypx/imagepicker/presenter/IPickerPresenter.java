// Stand-in for the ypx ImagePicker's presenter interface (not served): the app's side of the picker.
package com.ypx.imagepicker.presenter;

import android.content.Context;

/**
 * Only tip here; the library's presenter also displays images and styles the picker.
 */
public interface IPickerPresenter {

    /** Shows a message of the picker to the user. */
    void tip(Context context, String msg);
}
