/*
 * Stops spaces from being typed or pasted into an EditText by installing an input filter.
 */
package com.finance.userclient.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditMatcher {

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // setFilters replaces every filter already on the field, such as a length limit set in
        // XML.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                // Each inserted chunk loses its spaces, so pasting "12 34" inserts "1234".
                // Returning null keeps input without spaces unchanged.
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        }});
    }
}
