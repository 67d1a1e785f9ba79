/*
 * Lists saved script records from DataHelper in a RecyclerView and opens each record in the screen
 * that matches its source type. It also offers a manage mode for deleting many records at once,
 * and share, rename and delete actions for a single item. One dataList is cleared and refilled
 * from the database on resume, on becoming visible, and after each delete or rename, then pushed
 * to filesAdapter with setList. Manage mode is read from the text of the host activity's tvDeal
 * view: "取消" means it is on. Each resume or show rebuild re-applies the deal flag from that label.
 * initView must run before onResume or onHiddenChanged, because both read tvDeal.
 */
package com.taldano.speech.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.AudioEditDealActivity;
import com.taldano.speech.activity.AudioToWordBaiduActivity;
import com.taldano.speech.activity.AudioTransActivity;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.activity.VideoToWordActivity;
import com.taldano.speech.activity.WordToAudioActivity;
import com.taldano.speech.adapter.FilesAdapter;
import com.taldano.speech.base.BaseFragment;
import com.taldano.speech.bean.ItemFiles;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.FragmentFilesBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.uri_to_word.UriToWordActivity;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Its view binding supplies the list rvItem, the select-all checkbox, the tvNumb count label and
 * the bottom bar clDeal that holds the delete button.
 */
public class FilesFragment extends BaseFragment<FragmentFilesBinding> {
    /**
     * Backing rows shared by every handler; they are cleared and refilled in place, so this is the
     * same object handed to setNewInstance.
     */
    List<ItemFiles> dataList = new ArrayList<>();

    /**
     * Returns a new, argument-less instance on every call.
     */
    public static FilesFragment getInstance() {
        return new FilesFragment();
    }

    FilesAdapter filesAdapter = new FilesAdapter();


    /**
     * Toggle looked up in the host activity's layout, not this fragment's; it is separate from
     * viewBinding.tvDeal, which is the delete button inside clDeal.
     */
    private TextView tvDeal;

    @Override
    protected void initView() {
        // Status bar is white with dark icons, and content is not padded by fitsSystemWindows.
        ImmersionBar.with(FilesFragment.this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        // Sets up the list and the bottom bar before the activity toggle is wired below.
        initAllFiles();
        // Needs the fragment attached, since getActivity() is dereferenced directly; the toggle is
        // made visible here because this fragment uses it.
        tvDeal = getActivity().findViewById(R.id.tvDeal);
        tvDeal.setVisibility(View.VISIBLE);
        tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as the mode flag: "管理" turns manage mode on (deal on every
                // row, label "取消", delete bar shown); any other text turns it off and hides the
                // bar.
                if (tvDeal.getText().toString().equals("管理")) {
                    for (ItemFiles itemFiles : dataList) {
                        itemFiles.setDeal(true);
                    }
                    tvDeal.setText("取消");
                    tvDeal.setTextColor(getContext().getResources().getColor(R.color.colorBtnMain));
                    viewBinding.clDeal.setVisibility(View.VISIBLE);
                } else {
                    for (ItemFiles itemFiles : dataList) {
                        itemFiles.setDeal(false);
                    }
                    tvDeal.setText("管理");
                    tvDeal.setTextColor(getContext().getResources().getColor(R.color.colorTextMain2));
                    viewBinding.clDeal.setVisibility(View.GONE);
                }
                // Pushes the changed deal flags so each row redraws in or out of manage mode.
                filesAdapter.setList(dataList);
            }
        });
    }


    /**
     * Left empty; status bar styling is done in initView.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show/hide transactions do not call onResume, so the list is reloaded here only when the
        // fragment becomes visible again.
        if (!hidden) {
            dataList.clear();
            // Reads every stored record; each becomes a row with both trailing flags false, so any
            // earlier selection is dropped.
            List<ScriptBean> scriptData = DataHelper.Companion.getScriptData(getContext());
            for (ScriptBean scriptBean : scriptData) {
                dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
            }
            // Fresh rows have deal false, so manage mode is re-applied from the toggle's label to
            // keep rows in step with the visible delete bar.
            if (!TextUtils.isEmpty(tvDeal.getText().toString()) && tvDeal.getText().toString().equals("取消")) {
                for (ItemFiles itemFiles : dataList) {
                    itemFiles.setDeal(true);
                }
            } else {
                for (ItemFiles itemFiles : dataList) {
                    itemFiles.setDeal(false);
                }
            }
            // Shows the row count, e.g. three records give "全部文件(3)".
            viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
            filesAdapter.setList(dataList);

        }

    }

    /**
     * 生命周期,在调用onStart() 后此回调
     */
    @Override
    public void onResume() {
        // Same rebuild as onHiddenChanged, so the list reflects changes made in a screen opened
        // from this list.
        super.onResume();
        dataList.clear();
        List<ScriptBean> scriptData = DataHelper.Companion.getScriptData(getContext());
        for (ScriptBean scriptBean : scriptData) {
            dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
        }
        if (!TextUtils.isEmpty(tvDeal.getText().toString()) && tvDeal.getText().toString().equals("取消")) {
            for (ItemFiles itemFiles : dataList) {
                itemFiles.setDeal(true);
            }
        } else {
            for (ItemFiles itemFiles : dataList) {
                itemFiles.setDeal(false);
            }
        }
        viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
        filesAdapter.setList(dataList);
    }

    /**
     * 全部文件
     */
    private void initAllFiles() {
        // Copies the select-all checkbox state onto every row's select flag.
        viewBinding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.checkbox.isChecked()) {
                    for (ItemFiles itemFiles : dataList) {
                        itemFiles.setSelect(true);
                    }
                } else {
                    for (ItemFiles itemFiles : dataList) {
                        itemFiles.setSelect(false);
                    }
                }
                filesAdapter.setList(dataList);
            }
        });
        // Bulk delete: removes every selected record, then reloads the list and leaves manage
        // mode.
        viewBinding.tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected row is deleted by id; the list returned by del is not used here,
                // and the list is re-read once after the loop.
                for (ItemFiles itemFiles : dataList) {
                    if (itemFiles.getSelect()) {
                        DataHelper.Companion.del(getContext(), itemFiles.getId());
                    }
                }
                dataList.clear();
                List<ScriptBean> scriptData = DataHelper.Companion.getScriptData(getContext());
                for (ScriptBean scriptBean : scriptData) {
                    dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
                }
                viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
                filesAdapter.setList(dataList);

                // Rows rebuilt above carry deal false, matching the "管理" label and the hidden bar
                // restored here.
                tvDeal.setText("管理");
                tvDeal.setTextColor(getContext().getResources().getColor(R.color.colorTextMain2));
                viewBinding.clDeal.setVisibility(View.GONE);
                ToastUtils.show("删除成功");
            }
        });
        viewBinding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvItem.setAdapter(filesAdapter);
        // Gives the adapter dataList itself; later handlers refill this list and call setList.
        filesAdapter.setNewInstance(dataList);
        // Shown in place of rows whenever the list is empty.
        filesAdapter.setEmptyView(R.layout.layout_files_empty);
        // Taps on these child views go to the child-click listener below, not the item-click
        // listener.
        filesAdapter.addChildClickViewIds(R.id.ivSetting, R.id.checkbox);
        filesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The id comes from the adapter's data at the tapped position; the full record is
                // re-read because fromType, path and content are not held in ItemFiles. A null
                // record opens nothing.
                long id = ((ItemFiles) adapter.getData().get(position)).getId();
                ScriptBean scriptData = DataHelper.Companion.getScriptData(getContext(), id);
                Intent intent = new Intent();
                if (scriptData != null) {
                    // The fromType string picks the target activity, and each target expects its
                    // own extra keys, e.g. path versus videoPath, or name versus title.
                    switch (scriptData.getFromType()) {
                        case "0":
                            //音频转文字
                            intent.setClass(getContext(), AudioToWordBaiduActivity.class);
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("title", scriptData.getTitle());
                            intent.putExtra("content", "");
                            // Uses the same key as two lines up, so the fixed label replaces the
                            // record title in the intent.
                            intent.putExtra("title", "音频转文字");
                            break;
                        case "4":
                            break;
                        case "5":
                            //编辑音频
                            intent.setClass(getContext(), AudioEditDealActivity.class);
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("name", scriptData.getTitle());
                            break;
                        // Audio translation gets the record id along with its stored path and
                        // content.
                        case "12"://音频翻译
                            intent.setClass(getContext(), AudioTransActivity.class);
                            intent.putExtra("id", scriptData.getId());
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("content", scriptData.getContent());
                            break;
                        // Video-to-text expects the path under videoPath.
                        case "1": //视频转文字
                            intent.setClass(getContext(), VideoToWordActivity.class);
                            intent.putExtra("videoPath", scriptData.getPath());
                            intent.putExtra("id", scriptData.getId());
                            intent.putExtra("title", scriptData.getTitle());
                            break;
                        case "2":
                            break;
                        case "3":
                            // Both videoPath and content carry the record's text content.
                            intent.setClass(getContext(), WordToAudioActivity.class);
                            intent.putExtra("videoPath", scriptData.getContent());
                            intent.putExtra("content", scriptData.getContent());
                            break;
                        case "8":
                            // Type 8 also opens AudioToWordBaiduActivity, but passes the record's
                            // id, content and own title, unlike type 0.
                            intent.setClass(getContext(), AudioToWordBaiduActivity.class);
                            intent.putExtra("id", scriptData.getId());
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("content", scriptData.getContent());
                            intent.putExtra("title", scriptData.getTitle());
                            break;
                        case "9": //图转音频
                            // The stored content is passed as the ocr extra.
                            intent.setClass(getContext(), PictureToAudioActivity.class);
                            intent.putExtra("title", scriptData.getTitle());
                            intent.putExtra("ocr", scriptData.getContent());
                            break;
                        case "6": //编辑音频
                            intent.setClass(getContext(), AudioEditDealActivity.class);
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("name", scriptData.getTitle());
                            break;
                        case "7":
                            break;
                        case "10":
                            // Opens UriToWordActivity with the record's id, path and content.
                            intent.setClass(getContext(), UriToWordActivity.class);
                            intent.putExtra("id", scriptData.getId());
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("content", scriptData.getContent());
                            break;
                        case "11": //音视频编辑
                            intent.setClass(getContext(), AudioEditDealActivity.class);
                            intent.putExtra("path", scriptData.getPath());
                            intent.putExtra("name", scriptData.getTitle());
                            break;

                    }
                }
                // Types without a target screen leave the intent empty
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
            }
        });
        filesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.checkbox:
                        // Flips only this row's selection and unchecks the select-all box, since
                        // not every row is selected any more.
                        dataList.get(position).setSelect(!dataList.get(position).getSelect());
                        viewBinding.checkbox.setChecked(false);
                        break;
                    case R.id.ivSetting:
                        // The chosen index maps to the options in order: 0 share, 1 rename, 2
                        // delete.
                        DialogUtil.showListDialog(getContext(), Arrays.asList("分享", "重命名", "删除"), new DialogUtil.ListDialog() {
                            @Override
                            public void listDialog(int which) {
                                switch (which) {
                                    case 0://分享
                                        // The share dialog is posted 300 ms later on the
                                        // RecyclerView's handler rather than shown inside the list
                                        // dialog's callback.
                                        viewBinding.rvItem.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Passes the app's VIP and login state with the
                                                // record id; the dialog decides what sharing allows.
                                                DialogUtil.showShareFileDialog(getContext(), RecordApplication.getInstance().isVip(), RecordApplication.getInstance().isLogin(), ((ItemFiles) adapter.getData().get(position)).getId());
                                            }
                                        }, 300);
                                        break;
                                    case 1://重命名
                                        // The title is read when rename is chosen and captured for
                                        // the save callback.
                                        String title = dataList.get(position).getTitle();
                                        // Splits off the extension at the last dot: "memo.mp3"
                                        // gives dot 4, so the dialog shows "memo" and saving
                                        // "talk" stores "talk.mp3". With no dot, dot is the full
                                        // length and the suffix is empty.
                                        int dot = title.lastIndexOf(".") < 0 ? title.length() : title.lastIndexOf(".");
                                        DialogUtil.setNewName(getContext(), title.substring(0, dot), new DialogUtil.SaveNewName() {
                                            @Override
                                            public void saveNewName(String name) {
                                                long id = ((ItemFiles) adapter.getData().get(position)).getId();
                                                dataList.clear();
                                                // updateName returns the full updated record list,
                                                // which is used straight away to rebuild the rows.
                                                List<ScriptBean> scriptBeans = DataHelper.Companion.updateName(getContext(), name + title.substring(dot), id);
                                                for (ScriptBean scriptBean : scriptBeans) {
                                                    dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
                                                }
                                                // The rebuilt rows keep deal and select off, since
                                                // they are created fresh.
                                                viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
                                                filesAdapter.setList(dataList);
                                            }
                                        });
                                        break;
                                    case 2://删除
                                        // The id is taken before dataList is cleared; del returns
                                        // the remaining records for the rebuild.
                                        long id = ((ItemFiles) adapter.getData().get(position)).getId();
                                        dataList.clear();
                                        List<ScriptBean> scriptBeans = DataHelper.Companion.del(getContext(), id);
                                        for (ScriptBean scriptBean : scriptBeans) {
                                            dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
                                        }
                                        // Refreshes the count, e.g. deleting one of four records
                                        // shows "全部文件(3)".
                                        viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
                                        filesAdapter.setList(dataList);
                                        break;
                                }
                            }
                        });
                        break;
                }
            }
        });
    }
}
