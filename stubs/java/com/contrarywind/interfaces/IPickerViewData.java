package com.contrarywind.interfaces;

/** Stand-in for Android-PickerView's IPickerViewData (not served here): an option that names its own picker text. */
public interface IPickerViewData {
    String getPickerViewText();
}
