// Stand-in for the ypx ImagePicker's multi-pick builder (not served): takes the options the app
// sets; pick() has no gallery to open here and tells the user through the presenter.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * This and the options below drop their arguments here; the library's builder keeps them for
     * its gallery.
     */
    public MultiPickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        presenter.tip(activity, "此设备没有相册，无法选择图片");
    }
}
