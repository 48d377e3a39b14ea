// Stand-in for the 2.x pickerview's IPickerViewData: an item that gives the text a wheel shows for it
// (items that do not implement it show their toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
