/*
 * Inflates fragment_single_special and hands its root to BoxAdapter.boxes with PlayGame.ANKS,
 * limit number "1" and gamecode "SK". The fragment itself only keeps the binding.
 */
package com.lorvono.star.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.adapters.BoxAdapter;
import com.lorvono.star.databinding.FragmentSingleSpecialBinding;

/**
 * SingleAnk's second tab: a box per single digit 0-9 with its points, the session, and Play for all
 * boxes with points at once (Clear empties them). Limits m1/x1, like SingleEasy.
 */
public class SingleSpecial extends Fragment {

    FragmentSingleSpecialBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is passed only for layout params; attachToParent false leaves adding the view
        // to the fragment manager.
        binding = FragmentSingleSpecialBinding.inflate(inflater, container, false);
        BoxAdapter.boxes(getActivity(), binding.getRoot(), PlayGame.ANKS, "1", "SK");
        return binding.getRoot();
    }
}
