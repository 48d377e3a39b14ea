package com.prinorio.cooperate.main.activity.Cashier;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * TextWatcher bound to one EditText of a list row. Subclasses implement afterTextChanged and read
 * the watched field as editText and the row root as tag.
 */
public abstract class EditTextWatcher implements TextWatcher {
    protected EditText editText;
    protected Object tag;

    /**
     * Binds the watcher to editText and adds it as that field's listener.
     *
     * @param tag the row root view
     */
    public void setEditTextForWatcher(EditText editText, View tag) {
        this.editText = editText;
        this.tag = tag;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
