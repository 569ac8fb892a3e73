/*
 * Holds one fixed string in LiveData, set once in the constructor and exposed read-only through
 * getText.
 */
package com.lorvono.star.ui.refer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReferViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public ReferViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
