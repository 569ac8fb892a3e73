/*
 * Holds one fixed string in LiveData, set once in the constructor and exposed read-only through
 * getText to observers.
 */
package com.lorvono.star.ui.winning;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class WinningViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public WinningViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
