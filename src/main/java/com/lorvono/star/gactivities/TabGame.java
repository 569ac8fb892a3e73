/*
 * Base for tabbed game screens. A subclass inflates a layout and calls setTabs once from onCreate,
 * which shows it with the game name and binds a ViewPager to the TabLayout.
 */
package com.lorvono.star.gactivities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvono.star.R;

/**
 * A game screen of tabs (SingleAnk, JodiMode, PanaMode): a ViewPager of the game's fragments under
 * a TabLayout. The fragments read the extras ShowGames passes from this activity's intent.
 */
public abstract class TabGame extends GameScreen {

    /** Shows root (a layout with toolbar9, gamename, tabLayout and viewPager) with a tab per page. */
    void setTabs(View root, String[] titles, Fragment... pages) {
        show(root, getIntent().getStringExtra("gamename"));

        ViewPager viewPager = findViewById(R.id.viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the others stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances. titles needs an entry for every page, or
                // getPageTitle throws ArrayIndexOutOfBoundsException.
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
        // Builds one tab per page from the adapter's page titles and keeps tab selection and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
