/*
 * Hosts four bottom tabs in one frame and keeps each tab's fragment alive by hiding and showing it
 * instead of replacing it. initView builds the tab entries from three parallel arrays and recovers
 * any fragments the manager restored after recreation. initTable then selects tab 0 and routes
 * later selections to changeFragment. The activity also reports resume and pause to the analytics
 * agent, and it needs two back presses within two seconds to close.
 */
package com.taldano.speech.activity;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taldano.speech.R;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.TabEntity;
import com.taldano.speech.databinding.ActivityMainBinding;
import com.taldano.speech.fragment.FilesFragment;
import com.taldano.speech.fragment.HomeFragment;
import com.taldano.speech.fragment.MyFragment;
import com.taldano.speech.fragment.WordToAudioFragment;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private WordToAudioFragment wordToAudioFragment;
    private FilesFragment filesFragment;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    /**
     * Built once in initView from the parallel arrays below, with index i of each array describing
     * tab i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //底部标签标题
    private String[] mTitles = {"工具", "配音", "文件管理", "我的"};

    //选中时的图标
    private int[] mIconSelect = {
            R.mipmap.icon_bottom_home_press,
            R.mipmap.icon_bottom_peiyin_press,
            R.mipmap.icon_bottom_file_press,
            R.mipmap.icon_bottom_my_press};
    //未选中时的图标
    private int[] mIconUnSelect = {
            R.mipmap.icon_bottom_home,
            R.mipmap.icon_bottom_peiyin,
            R.mipmap.icon_bottom_file,
            R.mipmap.icon_bottom_my};


    private Dialog dialog;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * never exits.
     */
    private long mPressedTime =0;

    @Override
    protected void initView() {
        //初始化下面自定义控件的数据源
        for (int i = 0; i < mTitles.length; i++) {
            // mIconSelect and mIconUnSelect need at least as many entries as mTitles, or this
            // indexing throws.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelect[i], mIconUnSelect[i]));
        }
        //重建时取回已恢复的页面
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Without these lookups, a recreated activity would see null fields and add new
            // fragments on top of the restored ones in flMain.
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof WordToAudioFragment) wordToAudioFragment = (WordToAudioFragment) fragment;
            if (fragment instanceof FilesFragment) filesFragment = (FilesFragment) fragment;
            if (fragment instanceof MyFragment) myFragment = (MyFragment) fragment;
        }
        initTable();
    }

    @Override
    public void dealCommon() {
        super.dealCommon();
        // Sets a white status bar with dark status-bar icons and text.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }


    private void initTable() {
        viewBinding.ctlMain.setTabData(mTabEntities);
        // Tab 0 is shown before the listener is attached, so this first selection calls
        // changeFragment directly.
        changeFragment(0);
        viewBinding.ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void changeFragment(int position) {
        // Each switch is one transaction: hide every existing fragment, then add the target on
        // first use or show it. After commit, only one fragment is visible.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.getInstance();
                    ft.add(R.id.flMain, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                viewBinding.tvTitle.setText(getResources().getString(R.string.fm_home));
                viewBinding.tvTitle.setVisibility(View.GONE);
                viewBinding.tvDeal.setVisibility(View.GONE);
                break;
            case 1:
                if (wordToAudioFragment == null) {
                    wordToAudioFragment = WordToAudioFragment.getInstance();
                    ft.add(R.id.flMain, wordToAudioFragment);
                } else {
                    ft.show(wordToAudioFragment);
                }
                viewBinding.tvTitle.setText(getResources().getString(R.string.fm_peiyin));
                viewBinding.tvTitle.setVisibility(View.GONE);
                viewBinding.tvDeal.setVisibility(View.GONE);
                break;
            case 2:
                // Only the files tab shows tvDeal. tvTitle is hidden on every tab, though its text
                // is still updated.
                viewBinding.tvTitle.setVisibility(View.GONE);
                viewBinding.tvDeal.setVisibility(View.VISIBLE);
                if (filesFragment == null) {
                    filesFragment = FilesFragment.getInstance();
                    ft.add(R.id.flMain, filesFragment);
                } else {
                    ft.show(filesFragment);
                }
                viewBinding.tvTitle.setText(getResources().getString(R.string.fm_flies));
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = MyFragment.getInstance();
                    ft.add(R.id.flMain, myFragment);
                } else {
                    ft.show(myFragment);
                }
                viewBinding.tvTitle.setText(getResources().getString(R.string.fm_my));
                viewBinding.tvTitle.setVisibility(View.GONE);
                viewBinding.tvDeal.setVisibility(View.GONE);
                break;
        }
        // commit runs asynchronously, but the fragment fields were assigned above, so the next
        // switch already sees them.
        ft.commit();
    }


    /**
     * Null checks skip tabs that were never opened.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (wordToAudioFragment != null) {
            ft.hide(wordToAudioFragment);
        }
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (filesFragment != null) {
            ft.hide(filesFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can track this activity's
        // sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // For example, presses at t and t+1500 ms finish the activity. A second press at t+2500 ms
        // only shows the toast again and restarts the two-second window.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            ToastUtils.show("再次操作退出程序");
            mPressedTime = mNowTime;
        } else {//退出程序
            finish();
        }
    }


}
