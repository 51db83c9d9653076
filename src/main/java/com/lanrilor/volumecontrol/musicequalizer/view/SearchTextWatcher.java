/*
 * Only onTextChanged does any work: it passes the whole current text s, not just the changed
 * range, and drops the change while textChangeListener is null; the field is read on every change,
 * so a listener set later takes effect at once.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the search text to the search view's textChangeListener.
 */
class SearchTextWatcher implements TextWatcher {
    final ViewSearchSing viewSearchSing;

    SearchTextWatcher(ViewSearchSing viewSearchSing) {
        this.viewSearchSing = viewSearchSing;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.viewSearchSing.textChangeListener != null) {
            this.viewSearchSing.textChangeListener.onTextChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
