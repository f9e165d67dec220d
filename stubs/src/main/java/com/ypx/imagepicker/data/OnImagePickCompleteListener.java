// Stand-in for the ypx ImagePicker's result listener (not served): no gallery here hands back a pick.
package com.ypx.imagepicker.data;

/**
 * No callback method here; the library's listener receives the picked images.
 */
public interface OnImagePickCompleteListener {
}
