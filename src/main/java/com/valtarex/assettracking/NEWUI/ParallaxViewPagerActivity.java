/*
 * Runs a three-page intro pager. SectionsPagerAdapter supplies one PlaceholderFragment per page,
 * and each fills its image, title and description from arrays using its 1-based section number. A
 * page-change listener blends the pager background between cyan, orange and green while the user
 * drags, and snaps it to the page's own color on selection. It also moves the dot indicators and
 * swaps the next button for the finish button on the last page. The shared page field is written
 * both by that listener and by the next button. Skip and finish each close the activity, store
 * user_first_time as false and show a large custom toast.
 */
package com.valtarex.assettracking.NEWUI;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtarex.assettracking.R;

public class ParallaxViewPagerActivity extends AppCompatActivity {
    static final String TAG="PagerActivity";
    int lastLeftValue = 0;
    /**
     * Index of the current page. Both onPageSelected and the next button write it; the next button
     * writes it before asking the pager to move.
     */
    int page=0;
    SectionsPagerAdapter mSectionsPagerAdapter;
    CoordinatorLayout mCoordinator;
    private ViewPager mViewPager;
    ImageButton mNextBtn;
    Button mSkipBtn, mFinishBtn;
    ImageView zero,one,two;
    /**
     * Dots in page order, so updateIndicators lights entry i for pager position i.
     */
    ImageView[] indicators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the layout extends under the status bar, and the status bar is
            // painted with the black_trans80 color resource.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_trans80));
        }

        setContentView(R.layout.activity_pager);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mNextBtn = findViewById(R.id.intro_btn_next);
        // On API 21 and lower the chevron drawable is tinted white through Utils.tintMyDrawable
        // and set on the button explicitly.
        if (Build.VERSION.SDK_INT <= 21) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_chevron_right_24dp);
            drawable = Utils.tintMyDrawable(drawable, Color.WHITE);
            mNextBtn.setImageDrawable(drawable);
        }
        mSkipBtn = findViewById(R.id.intro_btn_skip);
        mFinishBtn = findViewById(R.id.intro_btn_finish);
        zero = findViewById(R.id.intro_indicator_0);
        one = findViewById(R.id.intro_indicator_1);
        two = findViewById(R.id.intro_indicator_2);
        mCoordinator = findViewById(R.id.main_content);
        indicators = new ImageView[]{zero, one, two};

        // Set up the ViewPager with the sections adapter.

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The first page and its dot are selected before the listener below is attached, so this
        // initial selection does not run that listener.
        mViewPager.setCurrentItem(page);
        updateIndicators(page);

        final int c1 = ContextCompat.getColor(this, R.color.cyan);
        final int c2 = ContextCompat.getColor(this, R.color.orange);
        final int c3 = ContextCompat.getColor(this, R.color.green);

        // Entry i is the background color of page i. The scroll callback and the selection
        // callback both read this mapping.
        final int colorList[] = new int[]{c1,c2,c3};
        final ArgbEvaluator evaluator = new ArgbEvaluator();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Interpolates from the current page's color toward the next page's color by the
                // drag fraction. For example, position 0 with offset 0.5 gives the midpoint of
                // cyan and orange. On position 2 both ends are colorList[2], which keeps the index
                // inside the three-entry array.
                int colorUpdate = (Integer) evaluator.evaluate(positionOffset, colorList[position], colorList[position == 2 ? position : position + 1]);
                mViewPager.setBackgroundColor(colorUpdate);
            }

            @Override
            public void onPageSelected(int position) {
                page = position;

                updateIndicators(page);

                // Pins the background to the selected page's exact color, whatever value the last
                // scroll frame left behind.
                switch (position) {
                    case 0:
                        mViewPager.setBackgroundColor(c1);
                        break;
                    case 1:
                        mViewPager.setBackgroundColor(c2);
                        break;
                    case 2:
                        mViewPager.setBackgroundColor(c3);
                        break;
                }

                // Only position 2, the last page, shows finish; every other page shows next.
                mNextBtn.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                mFinishBtn.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared counter advances first. onPageSelected then writes the position the
                // pager actually lands on back into page.
                page += 1;
                mViewPager.setCurrentItem(page, true);
            }
        });

        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() only schedules the close, so the setting save and the toast below still
                // run.
                finish();
                // Stores the same flag the finish button stores: key user_first_time with the
                // string value false.
                Utils.saveSharedSetting(ParallaxViewPagerActivity.this, "user_first_time", "false");
                ShowToast(ParallaxViewPagerActivity.this,"Double-Tap to zoom Licence Agreement");
            }
        });
        mFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Utils.saveSharedSetting(ParallaxViewPagerActivity.this, "user_first_time", "false");
                ShowToast(ParallaxViewPagerActivity.this,"Double-Tap to zoom Licence Agreement");
            }
        });
    }

    /**
     * Gives the dot at position the selected drawable and all other dots the unselected one. A
     * position outside 0 to 2 leaves every dot unselected.
     */
    void updateIndicators(int position) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(
                    i == position  ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
        }
    }
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Passes a 1-based section number; PlaceholderFragment subtracts 1 before indexing its
            // arrays.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "SECTION 1";
                case 1:
                    return "SECTION 2";
                case 2:
                    return "SECTION 3";
            }
            // Positions beyond the three pages get no title.
            return null;
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so the options menu has no items of
        // its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action; every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a long, vertically centered toast whose whole view is one TextView with 30sp white
     * text on the custom_toast_frame background.
     */
    public void ShowToast(Context ctx, String message) {
        TextView v = new TextView(ctx);
        v.setText(message);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        v.setTextColor(Color.WHITE);
        v.setBackgroundResource(R.drawable.custom_toast_frame);
        Toast customtoast = new Toast(ctx);
        customtoast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        customtoast.setDuration(Toast.LENGTH_LONG);
        customtoast.setView(v);
        customtoast.show();
    }
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";
        ImageView img;
        TextView description;
        /**
         * These three arrays are parallel: entry i holds the image, title and description for
         * section i + 1.
         */
        int[] bgs = new int[]{R.drawable.parallax_page_1_image, R.drawable.parallax_image_2, R.drawable.parallax_image_3_new};
        String[] title_tag_list=new String[]{"Asset Visibility Made Easy","Manage your Assets","Sync your data to cloud."};
        String[] des_list=new String[]{"View Assets on single click","Register and Manage Assets","Save Your Progress to Cloud"};

        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            // The section number travels in the arguments bundle, so it survives fragment
            // recreation and can be read in onCreateView.
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_pager, container, false);
            final TextView textView = rootView.findViewById(R.id.section_label);
            // Each array read uses the section number minus 1. Because the title is set first, an
            // exception later is printed and the view is still returned with whatever was set
            // before it.
            try {
                textView.setText(title_tag_list[getArguments().getInt(ARG_SECTION_NUMBER)-1]);
                img = rootView.findViewById(R.id.section_img);
                description=rootView.findViewById(R.id.description);
                description.setText(des_list[getArguments().getInt(ARG_SECTION_NUMBER)-1]);
                img.setBackgroundResource(bgs[getArguments().getInt(ARG_SECTION_NUMBER) - 1]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return rootView;
        }
    }


}
