/*
 * Lets the user import an audio file, either by browsing tabbed lists (all, WeChat, QQ, other) or
 * through the system file picker. When storage permission is granted, the tab titles carry counts
 * built by matching device audio paths against the WeChat and QQ path prefixes. The search box
 * sends its text only to the fragment of the current tab. A picked file is saved through
 * DataHelper and posted on EventBus.
 */
package com.taldano.speech.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.hutool.core.io.FileUtil;

import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.AudioBean;
import com.taldano.speech.databinding.ActivityImportAudioBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.fragment.ImportAudioItemFragment;
import com.taldano.speech.fragment.QQAudioItemFragment;
import com.taldano.speech.fragment.WxAudioItemFragment;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

public class ImportAudioActivity extends BaseActivity<ActivityImportAudioBinding> {

    /**
     * The all and other tabs use two separate ImportAudioItemFragment instances. So a search set
     * on one does not reach the other.
     */
    private ImportAudioItemFragment allAudioItemFragment = ImportAudioItemFragment.getInstance();
    private ImportAudioItemFragment otherAudioItemFragment = ImportAudioItemFragment.getInstance();
    private WxAudioItemFragment wxAudioItemFragment = WxAudioItemFragment.getInstance();
    private QQAudioItemFragment qqAudioItemFragment = QQAudioItemFragment.getInstance();
    /**
     * Links the picker launch to its result in onActivityResult.
     */
    private int audioRequestCode = 1001;

    @Override
    protected void initView() {

        viewBinding.ivBack.setOnClickListener(v -> this.finish());
        viewBinding.ivImport.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("audio/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, audioRequestCode);
        });
        viewBinding.ivAll.setOnClickListener(v -> viewBinding.stLayout.setCurrentTab(0));
        viewBinding.ivWx.setOnClickListener(v -> viewBinding.stLayout.setCurrentTab(1));
        viewBinding.ivQQ.setOnClickListener(v -> viewBinding.stLayout.setCurrentTab(2));
        viewBinding.ivOther.setOnClickListener(v -> viewBinding.stLayout.setCurrentTab(3));

        // The list order must match the titles array and the tab indexes used by the click
        // handlers and the search switch: 0 all, 1 WeChat, 2 QQ, 3 other.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(allAudioItemFragment);
        fragmentList.add(wxAudioItemFragment);
        fragmentList.add(qqAudioItemFragment);
        fragmentList.add(otherAudioItemFragment);
        PermissonUtil.checkPermission(this, new PermissionListener() {
            @Override
            public void havePermission() {
                int wxNumb = 0;
                int qqNumb = 0;
                for (AudioBean audioBean : Utils.getAudioList(ImportAudioActivity.this)) {
                    // The two checks are separate ifs, not else-if, so a path matching both
                    // prefixes counts in both tabs.
                    if (audioBean.getPath().startsWith(Constants.wxFilesStart)) {
                        wxNumb++;
                    }
                    if (audioBean.getPath().startsWith(Constants.qqFilesStart)) {
                        qqNumb++;
                    }
                }
                // For example, five device files with two under the WeChat prefix give the title
                // 微信(2).
                String[] titles = {"全部音频", "微信(" + wxNumb + ")", "QQ(" + qqNumb + ")", "其他"};
                viewBinding.stLayout.setViewPager(viewBinding.viewPager, titles, ImportAudioActivity.this, fragmentList);
            }

            @Override
            public void requestPermissionFail() {
                ToastUtils.show("无存储权限，无法获取完整音频列表");
                // Without permission, the tabs are still built with the same order and fragments,
                // only with zero counts.
                String[] titles = {"全部音频", "微信(" + 0 + ")", "QQ(" + 0 + ")", "其他"};
                viewBinding.stLayout.setViewPager(viewBinding.viewPager, titles, ImportAudioActivity.this, fragmentList);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        viewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the fragment of the visible tab gets the new text. Other tabs keep whatever
                // search they last received.
                int currentTab = viewBinding.stLayout.getCurrentTab();
                switch (currentTab) {
                    case 0:
                        allAudioItemFragment.setSearch(editable.toString());
                        break;
                    case 1:
                        wxAudioItemFragment.setSearch(editable.toString());
                        break;
                    case 2:
                        qqAudioItemFragment.setSearch(editable.toString());
                        break;
                    case 3:
                        otherAudioItemFragment.setSearch(editable.toString());
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the picker finished with RESULT_OK and the request code matches. A
        // cancelled pick is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == audioRequestCode) {
                Uri uri = data.getData();
                String path = Utils.getFilePathByUri(this, uri);
                String fileName = FileUtil.getName(path);
                // The display name is the last path segment from the resolved file path, and the
                // time is when the import happens.
                AudioBean audioBean = new AudioBean(fileName, TimeUtils.getTime(System.currentTimeMillis()), "0", path, 0L);
                DataHelper.Companion.insertAudio(this, audioBean);
                // After the bean is inserted, it is posted on the default EventBus so subscribers
                // elsewhere can pick it up.
                EventBus.getDefault().post(audioBean);
            }
        }
    }
}
