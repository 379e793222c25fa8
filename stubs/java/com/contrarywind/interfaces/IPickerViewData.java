/* Stand-in for Android-PickerView's wheel (com.contrarywind): an option that gives its own text. */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
