package com.telravio.www.tview.edit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose three callbacks do nothing, so a field watcher overrides only the ones it
 * needs.
 */
public abstract class TTextWatcher implements TextWatcher {
    /**
     * All three bodies are empty, so a subclass need not call super.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
