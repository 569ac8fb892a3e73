package com.lorvono.star.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's view model. HomeFragment only obtains it; the screen's state lives in the
 * fragment.
 */
public class HomeViewModel extends ViewModel {
}
