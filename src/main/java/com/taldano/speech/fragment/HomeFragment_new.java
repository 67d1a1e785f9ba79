/*
 * Home screen fragment that routes taps on its tiles to the recording, import, text-to-speech,
 * translation, file list and account screens, and lists saved scripts loaded through DataHelper.
 * Tiles that need microphone or storage access first go through a chain of permission checks, and
 * the chosen action is kept in a field so the chain can resume after the system dialog answers.
 * The picture tile opens an image picker and then runs two background network calls in turn: fetch
 * an access token, then send the image for OCR. Each call returns a LiveData observed on the main
 * thread, and an empty string means the call failed.
 */
package com.taldano.speech.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.AudioShowActivity;
import com.taldano.speech.activity.AudioTransActivity;
import com.taldano.speech.activity.FilesActivity;
import com.taldano.speech.activity.ImportAudioActivity;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.activity.RecordActivity;
import com.taldano.speech.activity.RecordToWordAliActivity;
import com.taldano.speech.activity.TranslateActivity;
import com.taldano.speech.activity.UserActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.activity.WordToAudioActivity;
import com.taldano.speech.adapter.HomeFilesAdapter;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.ItemHomeFiles;
import com.taldano.speech.bean.OcrResultBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.utils.GlideEngine;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.baidu_ocr.Base64Util;
import com.taldano.speech.utils.baidu_ocr.FileUtil;
import com.taldano.speech.utils.baidu_ocr.HttpUtil;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment_new extends BaseFragment {

    /**
     * Backing list for the file list. It is cleared and refilled in place on each reload, rename
     * and delete, and then handed back to the adapter.
     */
    private List<ItemHomeFiles> dataList = new ArrayList<>();
    /**
     * Adapter for rvAllFiles. Its item click opens a script and its settings-icon click opens the
     * share/rename/delete menu.
     */
    private HomeFilesAdapter filesAdapter = new HomeFilesAdapter();

    /**
     * Callback a host can register to react to a request for all files.
     */
    public interface HomeAllFilesListener{
        void homeAllFiles();
    }
    /**
     * Stored by the setter below. Nothing in this fragment calls it.
     */
    private HomeAllFilesListener homeAllFilesListener;
    public void setHomeAllFilesListener(HomeAllFilesListener homeAllFilesListener) {
        this.homeAllFilesListener = homeAllFilesListener;
    }

    @OnClick({
            R.id.home_user_center,
            R.id.tvAll,
            //图片转音频
            R.id.home_zhuan_yuyin,
            //语音录制
            R.id.home_recording,
            //文本转语音
            R.id.home_text_zhuan_yuyin,
            //语音识别
            R.id.iv_lysb,
            R.id.home_file_list,
            //翻译
            R.id.home_fanyi,
            //导入音频
            R.id.home_audioortext,
            R.id.ivHomeVip,
            R.id.home_geshi
    })
    public void onClick(View v) {
        // Tiles that need permissions only set type and call checkPermission. The target activity
        // is started at the end of that method once every permission is granted.
        switch (v.getId()){
            case R.id.home_zhuan_yuyin:
                // Read later in recognizePicture, where the value 4 picks the "图片转文字" title. This
                // tile sets 5, so it gets the other title.
                item = 5;
                pictureToWord();
                break;
            case R.id.home_file_list:
                startActivity(new Intent(getActivity(), AudioTransActivity.class));
                break;
            case R.id.iv_lysb:
                // Values 1 to 4 map to the four activities started at the end of checkPermission.
                // The value must survive the permission round trip, which is why it is a field
                // rather than a parameter.
                type = 1;
                checkPermission();
                break;
            case R.id.home_recording:
                type = 2;
                checkPermission();
                break;
            case R.id.home_audioortext:
                type = 3;
                checkPermission();
                break;
            case R.id.home_text_zhuan_yuyin:
                type = 4;
                checkPermission();
                break;
            case R.id.home_fanyi:
                startActivity(new Intent(getActivity(), TranslateActivity.class));
                break;
            case R.id.home_user_center:
                startActivity(new Intent(getActivity(), UserActivity.class));
                break;
            case R.id.tvAll:
                startActivity(new Intent(getActivity(), FilesActivity.class));
                break;
            case R.id.ivHomeVip:
                // Logged-in users always reach VipActivity: members through a plain intent, others
                // through VipActivity.start. Logged-out users are sent to login instead.
                if (RecordApplication.getInstance().isLogin()) {
                    if (RecordApplication.getInstance().isVip()) {
                        startActivity(new Intent(requireActivity(), VipActivity.class));
                    } else {
                        VipActivity.start(requireActivity());
                    }
                } else {
                    LoginActivity.start(requireActivity());
                }
                break;
        }
    }

    /**
     * Last tile action chosen from onClick. It stays set after the activity starts, so a later
     * re-check reuses it.
     */
    private int type;
    /**
     * Picture flow selector compared in recognizePicture.
     */
    private int item;
    /**
     * Checks microphone, then write storage, then read storage, and stops at the first one missing
     * to request it under code 120. Each grant re-enters this method, so with type 2 and nothing
     * granted it takes three grant rounds before RecordActivity opens.
     */
    private void checkPermission() {
        int writeCheck;
        int readCheck;
        // JELLY_BEAN is the lowest level these runtime checks are guarded for. The same guard is
        // repeated before each check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            writeCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
            if (writeCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.RECORD_AUDIO;
                requestPermission(permission, getString(R.string.permission_record_audio), 120);
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            writeCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                requestPermission(permission, getString(R.string.permission_read_storage_rationale), 120);
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            readCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                requestPermission(permission, getString(R.string.permission_read_storage_rationale), 120);
                return;
            }
        }

        // Reached only when all three permissions are granted. A type other than 1 to 4 starts
        // nothing.
        if (type==1){
            startActivity(new Intent(getActivity(), RecordToWordAliActivity.class).putExtra("title","录音识别"));
        }else if(type==2){
            startActivity(new Intent(getActivity(), RecordActivity.class));
        }else if (type==3){
             startActivity(new Intent(getActivity(), ImportAudioActivity.class));
        }else if(type==4){
            startActivity(new Intent(getActivity(), WordToAudioActivity.class));
        }
    }
    /**
     * Same chain as checkPermission without the microphone step, using request code 121, and it
     * ends by opening ImportAudioActivity.
     */
    private void checkImportPermission() {
        int writeCheck;
        int readCheck;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            writeCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                requestPermission(permission, getString(R.string.permission_read_storage_rationale), 121);
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            readCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                requestPermission(permission, getString(R.string.permission_read_storage_rationale), 121);
                return;
            }
        }
        startActivity(new Intent(getActivity(), ImportAudioActivity.class));
    }

    /**
     * Storage-only chain under request code 122. When both permissions are already granted it
     * starts nothing.
     */
    private void checkStoragePermission() {
        int writeCheck;
        int readCheck;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            writeCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writeCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                requestPermission(permission, getString(R.string.permission_read_storage_rationale), 122);
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            readCheck = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readCheck != PackageManager.PERMISSION_GRANTED) {
                final String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                requestPermission(permission, getString(R.string.permission_read_storage_rationale), 122);
                return;
            }
        }
    }

    /**
     * Requests a single permission. The request code is what lets onRequestPermissionsResult route
     * back to the right check method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, the request is sent only if the user presses OK
        // in the dialog. Cancel has a null listener, so it just closes the dialog and the chain
        // stops there.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    (dialog, which) -> requestPermissions(new String[]{permission}, requestCode),
                    getString(R.string.label_ok), null,
                    getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Builds and shows a two-button dialog. Null listeners make a button simply dismiss the
     * dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClick,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClick,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClick);
        builder.setNegativeButton(negativeText, onNegativeButtonClick);
        builder.show();
    }
    /**
     * Only the first result is read, because every request here asks for exactly one permission. A
     * denial or an empty result does nothing, so the flow ends until the user taps again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant, the matching check method runs again from the top and moves on to the next
        // missing permission, or to the final action.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 120) {
                checkPermission();
            } else if (requestCode == 121) {
                checkImportPermission();
            } else if (requestCode == 122) {
                checkStoragePermission();
            }
        }
    }
    /**
     * Returns a fresh fragment each call, with no arguments set.
     */
    public static HomeFragment_new getInstance() {

        return new HomeFragment_new();
    }

    private void getdata() {

    }

    private void initAdapter() {


    }

    /**
     * Layout holding the tiles, the two list panels and rvAllFiles that the bound views below
     * refer to.
     */
    @Override
    protected int bindLayout() {
        return R.layout.fragment_home_new;
    }

    /**
     * Container views shown only while at least one script exists. They are toggled in onResume
     * and after a delete.
     */
    @BindView(R.id.llNest)
    View llNest;
    @BindView(R.id.llF)
    View llF;
    @BindView(R.id.home_audioortext)
    View home_audioortext;
    @BindView(R.id.rvAllFiles)
    RecyclerView rvAllFiles;
    /**
     * initAllFiles needs rvAllFiles, so it runs after the base class setup.
     */
    @Override
    protected void initView() {
        super.initView();
        initAllFiles();
    }

    /**
     * Reloads the script list every time the fragment returns, so recordings made in other screens
     * show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The reload is posted 500 ms later on rvAllFiles, so it runs on the main thread after the
        // view has settled.
        rvAllFiles.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each ScriptBean becomes one row, with its time formatted by TimeUtils.getTime
                // and its id kept so click handlers can reach the stored script.
                dataList.clear();
                List<ScriptBean> scripts = DataHelper.Companion.getScriptData(getContext());
                for (ScriptBean item : scripts) {
                    dataList.add(new ItemHomeFiles(item.getTitle(), TimeUtils.getTime(item.getTime()), item.getDuration(), item.getTextCount(), 1, item.getId()));
                }
                filesAdapter.setList(dataList);
                // With one or more scripts the panels are VISIBLE, and with none they are GONE.
                // For example, deleting the last script elsewhere hides them on return.
                if (dataList != null&&dataList.size()>0) {
                    llNest.setVisibility(View.VISIBLE);
                    llF.setVisibility(View.VISIBLE);
                }else {
                    llNest.setVisibility(View.GONE);
                    llF.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    /**
     * 所有文件
     * */
    private void initAllFiles() {
        // Vertical list. The adapter starts on dataList itself, so refills of that list feed the
        // adapter.
        rvAllFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAllFiles.setAdapter(filesAdapter);
        filesAdapter.setNewInstance(dataList);
        // Layout shown by the adapter when it has no rows.
        filesAdapter.setEmptyView(R.layout.layout_home_files_empty);
        // Registers the settings icon in each row so its taps go to the child-click listener
        // instead of the row click.
        filesAdapter.addChildClickViewIds(R.id.ivSetting);
        // A row tap opens AudioShowActivity with the script id as the long extra "id".
        filesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                ItemHomeFiles item = (ItemHomeFiles) adapter.getData().get(position);
                long scriptId = item.getId();
                Intent intent = new Intent();
                intent.setClass(getContext(), AudioShowActivity.class);
                intent.putExtra("id", scriptId);
                startActivity(intent);
            }
        });
        // Opens a three-entry menu whose index chosen in listDialog picks share (0), rename (1) or
        // delete (2) for the row at position.
        filesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> list_pop = Arrays.asList("分享", "重命名", "删除");
                DialogUtil.showListDialog(getContext(), list_pop, new DialogUtil.ListDialog() {
                    @Override
                    public void listDialog(int which) {
                        switch (which) {
                            //分享
                            case 0:
                                // The share dialog opens 300 ms later, after the list dialog has
                                // gone. It reads the row id when it runs, not at tap time.
                                home_audioortext.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.showShareFileDialog(getContext(), RecordApplication.getInstance().isVip(), RecordApplication.getInstance().isLogin(), ((ItemHomeFiles) adapter.getData().get(position)).getId());
                                    }
                                }, 300);
                                break;
                            case 1://重命名
                                // Rename reads the title from dataList, while share and delete
                                // read from the adapter data. Both lists normally hold the same
                                // rows.
                                String oldTitle = dataList.get(position).getTitle();
                                // Titles are expected to carry an extension after their last dot.
                                // For "memo.mp3", the old name shown is "memo", and saving "talk"
                                // stores "talk.mp3".
                                String oldName = oldTitle.substring(0, oldTitle.lastIndexOf("."));
                                DialogUtil.setNewName(getContext(), oldName, new DialogUtil.SaveNewName() {
                                    @Override
                                    public void saveNewName(String newName) {
                                        // The id is read inside the callback, once the user
                                        // confirms the new name.
                                        long scriptId = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                                        dataList.clear();
                                        // updateName returns the full script list after the
                                        // change, so the rows are rebuilt from it rather than
                                        // patched.
                                        List<ScriptBean> scripts = DataHelper.Companion.updateName(getContext(), newName + oldTitle.substring(oldTitle.lastIndexOf(".")), scriptId);
                                        for (ScriptBean item : scripts) {
                                            dataList.add(new ItemHomeFiles(item.getTitle(), TimeUtils.getTime(item.getTime()), item.getDuration(), item.getTextCount(), 1, item.getId()));
                                        }
                                        filesAdapter.setList(dataList);
                                    }
                                });
                                break;
                            case 2://删除
                                // The id is captured before dataList is cleared, because the
                                // adapter may share that list.
                                long scriptId = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                                dataList.clear();
                                // del returns the scripts that remain, and they become the new
                                // rows. The panel visibility check below then hides the panels if
                                // none are left.
                                List<ScriptBean> scripts = DataHelper.Companion.del(getContext(),scriptId);
                                for (ScriptBean item : scripts) {
                                    dataList.add(new ItemHomeFiles(item.getTitle(), TimeUtils.getTime(item.getTime()), item.getDuration(), item.getTextCount(), 1, item.getId()));
                                }
                                filesAdapter.setList(dataList);
                                if (dataList != null&&dataList.size()>0) {
                                    llNest.setVisibility(View.VISIBLE);
                                    llF.setVisibility(View.VISIBLE);
                                }else {
                                    llNest.setVisibility(View.GONE);
                                    llF.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                });
            }
        });
    }
    /*
     *图片转音频
     * */
    private void pictureToWord() {
        //入口
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .rotateEnabled(true)
                .isDragFrame(true)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single selection mode means only result.get(0) is used.
                        String filePath = "";
                        // Below Android Q the plain path is used. On Q and above the picker's
                        // copied path is preferred, falling back to the real path when that is
                        // null.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            filePath = result.get(0).getPath();
                        } else {
                            if (result.get(0).getAndroidQToPath() == null) {
                                filePath = result.get(0).getRealPath();
                            } else {
                                filePath = result.get(0).getAndroidQToPath();
                            }
                        }
                        getAuth(filePath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * Shows the loading dialog and starts the token request. Success hands off to
     * recognizePicture, which hides the dialog when OCR finishes.
     */
    private void getAuth(String filePath) {
        loadingDialog.show();
        // The observer is bound to this fragment's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        getAuth(Constants.baiduOcrAPPKEY, Constants.baiduOcrSECRET).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String auth) {
                // An empty token is how the network helper reports any failure, so the user sees a
                // retry toast.
                if (TextUtils.isEmpty(auth)) {
                    loadingDialog.hide();
                    ToastUtils.show("识别失败，请重试");
                    return;
                }
                recognizePicture(filePath, auth);
            }
        });
    }

    /**
     * Second step of the picture flow. It sends the image with the token and opens
     * PictureToAudioActivity with the recognized text in the "ocr" extra.
     */
    private void recognizePicture(String filePath, String auth) {
        accurateBasic(filePath, auth).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String ocrResult) {
                // Hidden before the empty check, so the loading dialog closes on both success and
                // failure.
                loadingDialog.hide();
                if (TextUtils.isEmpty(ocrResult)) {
                    ToastUtils.show("未识别到文字，请重试");
                } else {
                    Intent intent = new Intent(getContext(), PictureToAudioActivity.class);
                    intent.putExtra("ocr", ocrResult);
                    // The title follows item: 4 gives "图片转文字" and any other value gives "图片转语音".
                    intent.putExtra("title", item == 4 ? "图片转文字" : "图片转语音");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs OCR on a new thread and returns the LiveData at once. The text arrives later through
     * postValue, which delivers it on the main thread.
     */
    private MutableLiveData<String> accurateBasic(String filePath, String auth) {
        MutableLiveData<String> ocrResult = new MutableLiveData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The image bytes are Base64-encoded, then URL-encoded as UTF-8, and sent as
                    // the single form field "image".
                    String param = "image=" + URLEncoder.encode(Base64Util.encode(FileUtil.readFileByBytes(filePath)), "UTF-8");
                    String result = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic", auth, param);
                    StringBuffer ocrBuffer = new StringBuffer();
                    // The JSON reply is mapped to OcrResultBean, and the entries of its words
                    // result are read in order.
                    OcrResultBean ocrResultBean = new Gson().fromJson(result, OcrResultBean.class);
                    List<OcrResultBean.WordsResult> wordsResults = ocrResultBean.getWordsResult();
                    // Each recognized line is followed by a newline. For example, "Hello" and
                    // "World" give "Hello\nWorld\n". A reply with no entries gives "", which the
                    // caller treats as nothing found.
                    for (OcrResultBean.WordsResult wordBean : wordsResults) {
                        ocrBuffer.append(wordBean.getWords());
                        ocrBuffer.append("\n");
                    }
                    ocrResult.postValue(ocrBuffer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception becomes "", including a read or network error or a missing
                    // words result (a for-each over null throws). The caller then shows a toast.
                    ocrResult.postValue("");
                }
            }
        }).start();
        // Returned before the thread finishes, so callers must observe it rather than read its
        // value.
        return ocrResult;
    }

    /**
     * Fetches an access token with a client-credentials GET on a new thread. It posts the token on
     * success and "" on any exception.
     */
    private MutableLiveData<String> getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?";
        // The key pair is appended to the query string as is, without URL encoding.
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. 官网获取的 API Key
                + "&client_id=" + ak
                // 3. 官网获取的 Secret Key
                + "&client_secret=" + sk;

        MutableLiveData<String> tokenData = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL realUrl = new URL(getAccessTokenUrl);
                    // 打开和URL之间的连接
                    HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // 获取所有响应头字段
                    Map<String, List<String>> map = connection.getHeaderFields();
                    // 遍历所有的响应头字段
                    for (String key : map.keySet()) {
                        // Every response header is printed to standard error. This has no effect
                        // on the result.
                        System.err.println(key + "--->" + map.get(key));
                    }
                    // 定义 BufferedReader输入流来读取URL的响应
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String result = "";
                    String line;
                    // Lines are joined with no separators. That is harmless for JSON, since line
                    // breaks are only whitespace between tokens.
                    while ((line = in.readLine()) != null) {
                        result += line;
                    }
                    // A reply without an "access_token" field makes getString throw JSONException.
                    // The catch turns that into the empty string.
                    JSONObject jsonObject = new JSONObject(result);
                    String access_token = jsonObject.getString("access_token");
                    tokenData.postValue(access_token);
                } catch (Exception e) {
                    // The exception is swallowed, and the caller only sees an empty token and its
                    // retry toast.
                    tokenData.postValue("");
                }
            }
        }).start();
        return tokenData;
    }

}
