package com.lorvono.star.gactivities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvono.star.R;

/**
 * A game screen of tabs (SingleAnk, JodiMode, PanaMode): toolbar9 with the market and game name and
 * the credit menu, and a ViewPager of the game's fragments under a TabLayout. The fragments read the
 * extras ShowGames passes from this activity's intent.
 */
public abstract class TabGame extends AppCompatActivity {
    SharedPreferences pref;

    /** Shows root (a layout with toolbar9, gamename, tabLayout and viewPager) with a tab per page. */
    void setTabs(View root, String[] titles, Fragment... pages) {
        setContentView(root);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        Intent ii2 = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView gm = findViewById(R.id.gamename);
        gm.setText(ii2.getStringExtra("mrname") + ", " + ii2.getStringExtra("gamename"));
        setTitle("");

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);
        TextView credtv2 = notifCount.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit", "0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
