package com.lorvono.star.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvono.star.adapters.BoxAdapter;
import com.lorvono.star.databinding.FragmentSingleSpecialBinding;
import com.lorvono.star.models.DigitModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * SingleAnk's second tab: a box per single digit 0-9 with its points, the session, and Play for all
 * boxes with points at once (Clear empties them). Limits m1/x1, like SingleEasy.
 */
public class SingleSpecial extends Fragment {

    FragmentSingleSpecialBinding binding;
    BoxAdapter boxAdapter;
    ArrayList<DigitModel> list = new ArrayList<>();
    Intent ii2;
    int minbid = 0, maxbid = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSingleSpecialBinding.inflate(inflater, container, false);
        ii2 = getActivity().getIntent();
        SharedPreferences pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        minbid = Integer.parseInt(pref.getString("m1", "0"));
        maxbid = Integer.parseInt(pref.getString("x1", "0"));
        PlayBids.sessions(binding.autocom2, ii2);

        list.clear();
        for (int i = 0; i < 10; i++) {
            list.add(new DigitModel(String.valueOf(i), "", "Single", minbid, ""));
        }
        binding.jodiboxrec1.setLayoutManager(new GridLayoutManager(getContext(), 5));
        boxAdapter = new BoxAdapter(getContext(), list, binding.totpo);
        binding.jodiboxrec1.setAdapter(boxAdapter);

        binding.clrbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxAdapter.clear();
            }
        });
        binding.playbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray options = boxAdapter.options("SK", binding.autocom2.getText().toString(), maxbid);
                if (options != null) {
                    PlayBids.play(getActivity(), ii2.getStringExtra("id"), boxAdapter.total(), options);
                }
            }
        });
        return binding.getRoot();
    }
}
