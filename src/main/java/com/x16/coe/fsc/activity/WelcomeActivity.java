/*
 * Runs a three-page welcome pager with two indicator dots for the first two pages. Selecting the
 * third page stores "hasWelcome" as true in the app's shared preferences, opens HomeActivity and
 * closes this screen. The page listener switches on pager positions, so it depends on the order
 * views are added to the adapter.
 */
package com.x16.coe.fsc.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.MyPagerAdapter;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {
	private ViewPager mViewPager;
	private SharedPreferences pref;
	private ImageView mPage0, mPage1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome);
        super.hideActionBar();

		pref = fscApp.getSharedPreferences();
		mViewPager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		mPage0 = (ImageView) findViewById(R.id.page0);
		mPage1 = (ImageView) findViewById(R.id.page1);

		LayoutInflater mLi = LayoutInflater.from(this);
		View view1 = mLi.inflate(R.layout.welcome_1, null);
		View view2 = mLi.inflate(R.layout.welcome_2, null);
		View view0 = mLi.inflate(R.layout.welcome_0, null);
		// Positions follow insertion order, so position 0 is welcome_1, 1 is welcome_2 and 2 is
		// welcome_0; onPageSelected relies on this.
		ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		views.add(view0);
		MyPagerAdapter mPagerAdapter = new MyPagerAdapter(views);
		mViewPager.setAdapter(mPagerAdapter);

	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int page) {
			// Only two dot images exist, so position 2 updates no dot and leaves the screen
			// instead.
			switch (page) {
			case 0:
				mPage0.setImageDrawable(getResources().getDrawable(R.drawable.page_now));
				mPage1.setImageDrawable(getResources().getDrawable(R.drawable.page));
				break;
			case 1:
				mPage0.setImageDrawable(getResources().getDrawable(R.drawable.page));
				mPage1.setImageDrawable(getResources().getDrawable(R.drawable.page_now));
				break;
			case 2:
				// reaching the last page ends the welcome flow
				pref.edit().putBoolean("hasWelcome", true).apply();
				// Finishing after starting HomeActivity removes the welcome screen from the back
				// stack, so Back does not return to it.
				startAnimActivity(HomeActivity.class);
				finish();
				break;
			}
		}
	}
}
