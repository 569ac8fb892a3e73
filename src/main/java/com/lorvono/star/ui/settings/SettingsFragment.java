/*
 * Settings screen with four switches, each tied to one preference key (noti1 to noti4) and one
 * messaging topic. On view creation it seeds all four keys to "yes" when noti1 has never been
 * stored, copies the stored values onto the switches, and only then attaches listeners. After that
 * each toggle writes "yes" or "no" back to the shared "MyPref" file and subscribes to or
 * unsubscribes from that switch's topic. The preference file is the shared state, read again each
 * time the view is rebuilt.
 */
package com.lorvono.star.ui.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvono.star.databinding.FragmentSettingsBinding;

public class SettingsFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
     */
    private FragmentSettingsBinding binding;
    TextInputEditText printername;
    Button savebt;
    ArrayAdapter<String> arrayAdapter;
    SharedPreferences pref;
    SwitchMaterial swi1,swi2,swi3,swi4;
    Handler hnd= new Handler();
    ProgressDialog prg;
    String prmode[] = { "Bluetooth","USB",};
    String prsize[] = { "PRC - 1","PRC - 2","PRC - 3","PRC - 4",};

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        SettingsViewModel settingsViewModel =
                new ViewModelProvider(this).get(SettingsViewModel.class);

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // This is the same "MyPref" file the winning screen reads its "usrid" value from.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        View root = binding.getRoot();
        swi1 = binding.noti1;
        swi2 = binding.noti2;
        swi3 = binding.noti3;
        swi4 = binding.noti4;

        // Only noti1 serves as the first-run marker: a missing key reads as "notset", and then all
        // four keys are set to "yes" so every switch starts on. If noti1 exists but another key is
        // missing, that key stays unset and its switch shows off.
        if(pref.getString("noti1","notset").equals("notset")){
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("noti1","yes");
            editor.putString("noti2","yes");
            editor.putString("noti3","yes");
            editor.putString("noti4","yes");
            // commit writes before returning; its boolean result is not checked.
            editor.commit();
        }

        // Runs before the listeners are attached, so restoring the switch states neither rewrites
        // the preferences nor sends subscribe or unsubscribe calls.
        setChk();

        // Checked stores "yes" and subscribes to this switch's topic; unchecked stores "no" and
        // unsubscribes. The other three switches follow the same pattern, each with its own key
        // and topic suffix.
        swi1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    setChkbool("noti1","yes");
                    FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew");
                }else{
                    setChkbool("noti1","no");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("mumnotificationnew");
                }
            }
        });

        swi2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    setChkbool("noti2","yes");
                    FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew1");
                }else{
                    setChkbool("noti2","no");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("mumnotificationnew1");
                }
            }
        });

        swi3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    setChkbool("noti3","yes");
                    FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew2");
                }else{
                    setChkbool("noti3","no");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("mumnotificationnew2");
                }
            }
        });
        swi4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    setChkbool("noti4","yes");
                    FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew3");
                }else{
                    setChkbool("noti4","no");
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("mumnotificationnew3");
                }
            }
        });

        return root;
    }
    /**
     * Stores the value as a string under the given key and commits at once; setChk later compares
     * against the exact text "yes".
     */
    private void setChkbool(String noti, String yes) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(noti,yes);
        editor.commit();
    }

    /**
     * Any value other than "yes", including "no" or the "notset" default for a missing key, leaves
     * the switch off.
     */
    private void setChk() {
        if(pref.getString("noti1","notset").equals("yes")){
            swi1.setChecked(true);
        }else{
            swi1.setChecked(false);
        }

        if(pref.getString("noti2","notset").equals("yes")){
            swi2.setChecked(true);
        }else{
            swi2.setChecked(false);
        }

        if(pref.getString("noti3","notset").equals("yes")){
            swi3.setChecked(true);
        }else{
            swi3.setChecked(false);
        }

        if(pref.getString("noti4","notset").equals("yes")){
            swi4.setChecked(true);
        }else{
            swi4.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree is not held through it; the switch fields
        // still point at the old views until the next onCreateView.
        binding = null;
    }
}
