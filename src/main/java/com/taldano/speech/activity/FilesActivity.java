/*
 * Lists the saved records in a recycler view and lets the user enter a manage mode for bulk
 * deletion, or share, rename or delete one record from its settings menu. Records come from
 * DataHelper, get wrapped as ItemFiles rows in dataList, and go to the adapter through setList.
 * Every change (resume, delete, rename) follows the same steps: clear dataList, refill it from the
 * list DataHelper returns, update the 全部文件(n) count and push dataList to the adapter. The manage
 * mode is not kept in a field; it is read from the text of the header button.
 */
package com.taldano.speech.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.adapter.FilesAdapter;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.bean.ItemFiles;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.databinding.FragmentFilesBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.toast_utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilesActivity extends BaseActivity<FragmentFilesBinding> {

    private View ivClose;

    private TextView tvDeal;
    /**
     * One list object is shared by every handler and given to the adapter. Each reload clears and
     * refills this same object rather than swapping in a new one.
     */
    List<ItemFiles> dataList = new ArrayList<>();
    FilesAdapter filesAdapter = new FilesAdapter();

    public static FilesActivity getInstance() {
        return new FilesActivity();
    }

    @Override
    protected void initView() {
        // Runs before the header views are looked up. It attaches the adapter and wires the
        // select-all checkbox and the delete control.
        initAllFiles();
        tvDeal = findViewById(R.id.tvDeal);
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(view -> this.finish());

        tvDeal.setVisibility(View.VISIBLE);
        tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label holds the mode. If it reads 管理, the tap flags every row as in
                // manage mode, shows clDeal and changes the label to 取消. The else branch undoes
                // all three steps.
                if (tvDeal.getText().toString().equals("管理")) {
                    for (ItemFiles itemFiles : dataList) {
                        itemFiles.setDeal(true);
                    }
                    tvDeal.setText("取消");
                    tvDeal.setTextColor(getResources().getColor(R.color.colorBtnMain));
                    viewBinding.clDeal.setVisibility(View.VISIBLE);
                } else {
                    for (ItemFiles itemFiles : dataList) {
                        itemFiles.setDeal(false);
                    }
                    tvDeal.setText("管理");
                    tvDeal.setTextColor(getResources().getColor(R.color.colorTextMain2));
                    viewBinding.clDeal.setVisibility(View.GONE);
                }

                // Gives the adapter the list again so the rows redraw with the changed flags.
                filesAdapter.setList(dataList);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so records changed while another screen was in front appear
        // here. This needs tvDeal, which initView has already set.
        dataList.clear();
        List<ScriptBean> listData = DataHelper.Companion.getScriptData(this);
        for (ScriptBean scriptBean : listData) {
            dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
        }
        // Keeps manage mode across a resume. If the label still reads 取消, the newly built rows get
        // the manage flag again, because fresh ItemFiles start with both boolean flags false.
        if (!TextUtils.isEmpty(tvDeal.getText().toString()) && tvDeal.getText().toString().equals("取消")) {
            for (ItemFiles itemFiles : dataList) {
                itemFiles.setDeal(true);
            }
        } else {
            for (ItemFiles itemFiles : dataList) {
                itemFiles.setDeal(false);
            }
        }
        // For example, three stored records give the label 全部文件(3).
        viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
        filesAdapter.setList(dataList);
    }

    private void initAllFiles() {
        viewBinding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the select-all checkbox state onto every row, then redraws the list.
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

        viewBinding.tvDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every row whose select flag is set, one DataHelper call per row. It then
                // rebuilds dataList from a fresh query, because those per-row calls' return values
                // are ignored.
                for (ItemFiles itemFiles : dataList) {
                    if (itemFiles.getSelect()) {
                        DataHelper.Companion.del(FilesActivity.this, itemFiles.getId());
                    }
                }
                dataList.clear();
                List<ScriptBean> list = DataHelper.Companion.getScriptData(FilesActivity.this);
                for (ScriptBean scriptBean : list) {
                    dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
                }
                viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
                filesAdapter.setList(dataList);
                // Puts the screen back in normal mode after a bulk delete: label 管理, normal
                // colour, clDeal hidden. This matches the else branch of the manage toggle.
                tvDeal.setText("管理");
                tvDeal.setTextColor(getResources().getColor(R.color.colorTextMain2));
                viewBinding.clDeal.setVisibility(View.GONE);
                ToastUtils.show("删除成功");
            }
        });

        viewBinding.rvItem.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvItem.setAdapter(filesAdapter);
        // The adapter starts out holding dataList, so later changes and setList calls all act on
        // the same list. When that list is empty, the adapter shows the empty layout.
        filesAdapter.setNewInstance(dataList);
        filesAdapter.setEmptyView(R.layout.layout_files_empty);
        // Only clicks on ivSetting and the row checkbox reach the child-click listener below.
        filesAdapter.addChildClickViewIds(R.id.ivSetting, R.id.checkbox);
        filesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks up the tapped row in the adapter's own data by position and queries
                // DataHelper with that row's id.
                List<?> list = adapter.getData();
                ItemFiles itemFiles = (ItemFiles) list.get(position);
                long id = itemFiles.getId();
                DataHelper.Companion.getScriptData(FilesActivity.this, id);
            }
        });

        filesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int adapterPosition) {
                switch (view.getId()) {
                    // The settings icon opens a three-entry menu. Its callback index 0, 1 or 2
                    // maps to share, rename and delete, in the order of the list passed here.
                    case R.id.ivSetting:
                        DialogUtil.showListDialog(FilesActivity.this, Arrays.asList("分享", "重命名", "删除"), new DialogUtil.ListDialog() {
                            @Override
                            public void listDialog(int position) {
                                switch (position) {
                                    case 0:
                                        // Opens the share dialog 300 ms later instead of straight
                                        // from the menu callback. It reads the id from the adapter
                                        // data when it runs, passing the app's current VIP and
                                        // login flags.
                                        viewBinding.rvItem.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogUtil.showShareFileDialog(FilesActivity.this, RecordApplication.getInstance().isVip(), RecordApplication.getInstance().isLogin(), ((ItemFiles) adapter.getData().get(adapterPosition)).getId());
                                            }
                                        }, 300);
                                        break;
                                    case 1:
                                        // Only the part before the last dot is offered for
                                        // editing, and the original extension is added back on
                                        // save. For example, note.wav shows note, and entering
                                        // memo saves memo.wav.
                                        String title = dataList.get(adapterPosition).getTitle();
                                        DialogUtil.setNewName(FilesActivity.this, title.substring(0, title.lastIndexOf(".")), new DialogUtil.SaveNewName() {
                                            @Override
                                            public void saveNewName(String newName) {
                                                long id = ((ItemFiles) adapter.getData().get(adapterPosition)).getId();
                                                dataList.clear();
                                                // updateName returns the updated record list. That
                                                // list is used directly to rebuild the rows and the
                                                // count, without a separate query.
                                                List<ScriptBean> listData = DataHelper.Companion.updateName(FilesActivity.this, newName + title.substring(title.lastIndexOf(".")), id);
                                                for (ScriptBean scriptBean : listData) {
                                                    dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
                                                }
                                                viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
                                                filesAdapter.setList(dataList);
                                            }
                                        });
                                        break;
                                    case 2:
                                        // The id is read before dataList is cleared, because the
                                        // adapter data and dataList are the same list. The refill
                                        // then comes from the list that del returns.
                                        long id = ((ItemFiles) adapter.getData().get(adapterPosition)).getId();
                                        dataList.clear();
                                        List<ScriptBean> listData = DataHelper.Companion.del(FilesActivity.this, id);
                                        for (ScriptBean scriptBean : listData) {
                                            dataList.add(new ItemFiles(scriptBean.getTitle(), TimeUtils.getTime(scriptBean.getTime()), scriptBean.getDuration(), scriptBean.getTextCount(), 1, scriptBean.getId(), false, false));
                                        }
                                        viewBinding.tvNumb.setText("全部文件(" + dataList.size() + ")");
                                        filesAdapter.setList(dataList);
                                        break;
                                }
                            }
                        });
                        break;
                    case R.id.checkbox:
                        // Flips only this row's select flag. It also unchecks the select-all
                        // checkbox, since the list may no longer be fully selected.
                        dataList.get(adapterPosition).setSelect(!dataList.get(adapterPosition).getSelect());
                        viewBinding.checkbox.setChecked(false);
                        break;
                }
            }
        });
    }

}
