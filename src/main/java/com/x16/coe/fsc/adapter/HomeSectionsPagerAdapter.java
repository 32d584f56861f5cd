/*
 * Feeds a three-page home pager with the home, grow and mine fragments and their tab titles. Each
 * page's fragment comes from that fragment class's getInstance. Titles are read from string
 * resources and upper-cased using the default locale.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.fragments.BaseFragment;
import com.x16.coe.fsc.fragments.MineFragment;
import com.x16.coe.fsc.fragments.NewDIYFragment;
import com.x16.coe.fsc.fragments.NewHomeFragment;

import java.util.Locale;

public class HomeSectionsPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public HomeSectionsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        BaseFragment f = null;
        // Positions 0, 1 and 2 map to home, grow and mine. Any other position leaves f null and
        // returns null.
        switch (position) {
	        case 0:
	        	f = NewHomeFragment.getInstance();
	        	break;
	        case 1:
	        	f = NewDIYFragment.getInstance();
	            break;
	        case 2:
	        	f = MineFragment.getInstance();
	            break;
        }
        return f;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treat every page as changed so it is rebuilt on notifyDataSetChanged
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Three pages, matching the cases 0 to 2 handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        switch (position) {
	        case 0:
	            return context.getString(R.string.home_section_home).toUpperCase(l);
	        case 1:
	            return context.getString(R.string.home_section_grow).toUpperCase(l);
	        case 2:
	            return context.getString(R.string.home_section_mine).toUpperCase(l);
        }
        // Reached only for a position outside 0 to 2.
        return null;
    }
}
