// Stand-in for the ypx ImagePicker library (not served): the gallery is a device that is not here,
// so the picker only tells the user so through the presenter (see MultiPickerBuilder.pick).
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
