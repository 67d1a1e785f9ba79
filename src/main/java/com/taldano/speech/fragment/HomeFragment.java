/*
 * Builds the home screen: a three-column grid of tool tiles, a row of shortcut views and a recent
 * files list, each of which opens another activity. The picture tiles start a chain that runs off
 * the main thread and reports back through LiveData. That chain is image picker, then getAuth for
 * an OAuth token, then accurateBasic for OCR, then PictureToAudioActivity. The field item carries
 * which tile started that chain into the final callback. onResume refreshes the cached user
 * profile when logged in. Rename and delete in the files list rebuild dataList from what
 * DataHelper returns.
 */
package com.taldano.speech.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.AudioEditActivity;
import com.taldano.speech.activity.AudioShowActivity;
import com.taldano.speech.activity.AudioTransActivity;
import com.taldano.speech.activity.ImportAudioActivity;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.PictureToAudioActivity;
import com.taldano.speech.activity.RecordActivity;
import com.taldano.speech.activity.RecordToWordAliActivity;
import com.taldano.speech.activity.TranslateActivity;
import com.taldano.speech.activity.VideoToWordActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.activity.WordToAudioActivity;
import com.taldano.speech.adapter.HomeFilesAdapter;
import com.taldano.speech.adapter.HomeItemAdapter;
import com.taldano.speech.base.BaseFragment;
import com.taldano.speech.base.Constants;
import com.taldano.speech.base.UserManager;
import com.taldano.speech.bean.HomeItemBean;
import com.taldano.speech.bean.ItemHomeFiles;
import com.taldano.speech.bean.NetResponse;
import com.taldano.speech.bean.OcrResultBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.UserBean;
import com.taldano.speech.cache.PreferencesRepository;
import com.taldano.speech.databinding.FragmentToolsBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.dialog.DialogUtil;
import com.taldano.speech.uri_to_word.UriToWordActivity;
import com.taldano.speech.utils.GlideEngine;
import com.taldano.speech.utils.MD5;
import com.taldano.speech.utils.TimeUtils;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.baidu_ocr.Base64Util;
import com.taldano.speech.utils.baidu_ocr.FileUtil;
import com.taldano.speech.utils.baidu_ocr.HttpUtil;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import permison.PermissonUtil;
import permison.listener.PermissionListener;

/**
 * Extends BaseFragment, from which viewBinding and loadingDialog are inherited, and acts as the
 * click listener for the shortcut views registered in initView.
 */
public class HomeFragment extends BaseFragment<FragmentToolsBinding> implements View.OnClickListener {

    /**
     * Returns a new instance on each call with no arguments bundle, so the fragment needs no state
     * passed in.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void initImmersionBar() {
        // fitsSystemWindows(false) leaves no padding for the status bar, so the layout reaches the
        // top edge under a transparent bar with dark icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // Each shortcut routes to onClick, which switches on the view id, so a view added here
        // needs a matching case there.
        viewBinding.ivRecordToWord.setOnClickListener(this);
        viewBinding.allAudio.setOnClickListener(this);
        viewBinding.exportOutAudio.setOnClickListener(this);
        viewBinding.linkToWord.setOnClickListener(this);
        viewBinding.ivBuy.setOnClickListener(this);
        viewBinding.ivToWord.setOnClickListener(this);
        // Sets up both lists on view creation: the tool grid first, then the recent files list.
        initRvItem();
        initAllFiles();
    }

    private void initRvItem() {
        // The order of this list matters, because onItemClick dispatches on the position index.
        // Inserting or reordering a tile shifts every case after it; for example, position 4 is
        // the picture-to-text tile.
        List<HomeItemBean> lists = new ArrayList<>();
        lists.add(new HomeItemBean(R.mipmap.icon_ypzwz, "音频转文字", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_yyfy, "语音翻译", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_spzwz, "视频转文字", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_lyj, "录音机", R.color.colorTextMain6));

        lists.add(new HomeItemBean(R.mipmap.icon_tpzwz, "图片转文字", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_tpzyy, "图片转语音", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_ypjj, "音频剪辑", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_wbff, "文本翻译", R.color.colorTextMain6));
        lists.add(new HomeItemBean(R.mipmap.icon_hebong, "音频合并", R.color.colorTextMain6));


        // Three columns, so the nine tiles form three rows.
        viewBinding.rvItem.setLayoutManager(new GridLayoutManager(getContext(), 3));
        HomeItemAdapter itemAdapter = new HomeItemAdapter(R.layout.item_home);
        viewBinding.rvItem.setAdapter(itemAdapter);
        itemAdapter.setNewInstance(lists);

        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each case number is the index of a tile in the list built above.
                switch (position) {
                    case 0:
                        view.getContext().startActivity(new Intent(view.getContext(), ImportAudioActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), AudioTransActivity.class));
                        break;
                    case 2:
                        // The video picker opens only after both microphone and storage
                        // permissions are granted; otherwise a toast states the requirement.
                        PermissonUtil.checkPermission(getActivity(), new PermissionListener() {
                            @Override
                            public void havePermission() {
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .selectionMode(PictureConfig.SINGLE)// 单选或多选
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        // 是否压缩 true or false
                                        .isCompress(true)
                                        .isPreviewImage(true)
                                        .isCamera(false)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // 结果回调
                                                String str = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? result.get(0).getPath() : (result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath());
                                                Intent intent = new Intent(getContext(), VideoToWordActivity.class);
                                                intent.putExtra("videoPath", str);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                            @Override
                            public void requestPermissionFail() {
                                ToastUtils.show("视频转文字需要麦克风权限和存储权限");
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), RecordActivity.class));
                        break;
                    case 4:
                        // Picture-to-text needs a login, then either remaining trial uses or VIP
                        // status. A user with trialCount 0 and no VIP is sent to the VIP page
                        // instead of the picker.
                        if (!RecordApplication.getInstance().isLogin()) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            return;
                        }
                        if (RecordApplication.getInstance().getLoginData().getTrialCount() <= 0 && !RecordApplication.getInstance().isVip()) {
                            startActivity(new Intent(getContext(), VipActivity.class));
                            return;
                        }
                        // item is set before the picker opens because recognizePicture reads it
                        // later, after the async steps, to choose the result screen title.
                        item = 4;
                        pictureToWord();
                        break;
                    case 5:
                        // Tile 5 sets item to 5 and goes straight to the picker, with no login or
                        // trial check.
                        item = 5;
                        pictureToWord();
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), AudioEditActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), TranslateActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(getContext(), AudioEditActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Records which OCR tile started the current flow. The value 4 gives the picture-to-text title
     * and any other value gives the picture-to-speech title; it is written on the tile click and
     * read in the async callback.
     */
    private int item;

    private void pictureToWord() {
        // Opens the image picker with free-style cropping, rotation and a draggable frame, so the
        // user can trim the image before recognition. The chosen path goes to getAuth.
        PictureSelector.create(HomeFragment.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)// 单选或多选
                .maxSelectNum(1)// 最大图片选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                // 是否压缩 true or false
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
                        // 结果回调
                        String str = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? result.get(0).getPath() : (result.get(0).getAndroidQToPath() == null ? result.get(0).getRealPath() : result.get(0).getAndroidQToPath());
                        getAuth(str);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Shows the loading dialog, then asks for an access token. An empty token hides the dialog and
     * shows a retry toast; otherwise recognition continues with the dialog still up. Observing
     * with this fragment as owner delivers the value only while it is at least started.
     */
    private void getAuth(String filePath) {
        loadingDialog.show();
        getAuth(
                Constants.baiduOcrAPPKEY,
                Constants.baiduOcrSECRET
        ).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    loadingDialog.hide();
                    ToastUtils.show("识别失败，请重试");
                    return;
                }
                recognizePicture(filePath, s);
            }
        });
    }

    /**
     * Hides the loading dialog on every outcome. An empty string, from no words found or from any
     * failure inside accurateBasic, shows a toast. Otherwise the recognized text and the title
     * chosen by item open PictureToAudioActivity.
     */
    private void recognizePicture(String filePath, String token) {
        accurateBasic(filePath, token).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                loadingDialog.hide();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show("未识别到文字，请重试");
                } else {
                    Intent intent = new Intent(getContext(), PictureToAudioActivity.class);
                    intent.putExtra("ocr", s);
                    intent.putExtra("title", item == 4 ? "图片转文字" : "图片转语音");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs the OCR request on a new thread and returns the LiveData at once. postValue hands the
     * result to the main thread, where the observer in recognizePicture receives it.
     */
    private MutableLiveData<String> accurateBasic(String filePath, final String token) {
        final MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 本地文件路径
                    byte[] imgData = FileUtil.readFileByBytes(filePath);
                    String imgStr = Base64Util.encode(imgData);
                    String imgParam = "image=" + URLEncoder.encode(imgStr, "UTF-8");
                    // The token goes to HttpUtil.post as its own argument next to the form body.
                    String accurate_basic = HttpUtil.post("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic", token, imgParam);
                    Gson gson = new Gson();
                    OcrResultBean ocrResultBean = gson.fromJson(accurate_basic, OcrResultBean.class);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each recognized line gets a trailing newline, so lines a and b give
                    // "a\nb\n". An empty words list yields an empty string. A null list makes the
                    // for-each throw, and the catch posts an empty string as well.
                    for (OcrResultBean.WordsResult wordsResult : ocrResultBean.getWordsResult()) {
                        stringBuffer.append(wordsResult.getWords());
                        stringBuffer.append("\n");
                    }
                    stringMutableLiveData.postValue(stringBuffer.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    stringMutableLiveData.postValue("");
                }
            }
        }).start();
        return stringMutableLiveData;
    }

    /**
     * Fetches an OAuth access token with the client-credentials grant on a new thread. It posts
     * the token, or an empty string on any exception.
     */
    private MutableLiveData<String> getAuth(final String ak, final String sk) {
        final MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取token地址
                String authHost = "https://aip.baidubce.com/oauth/2.0/token?";
                String getAccessTokenUrl = authHost
                        // 1. grant_type为固定参数
                        + "grant_type=client_credentials"
                        // 2. 官网获取的 API Key
                        + "&client_id=" + ak
                        // 3. 官网获取的 Secret Key
                        + "&client_secret=" + sk;
                try {
                    URL realUrl = new URL(getAccessTokenUrl);
                    // 打开和URL之间的连接
                    HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // The response headers are only printed to the error stream and do not affect
                    // the result.
                    Map<String, List<String>> map = connection.getHeaderFields();
                    // 遍历所有的响应头字段
                    for (String key : map.keySet()) {
                        System.err.println(key + "--->" + map.get(key));
                    }
                    // 定义 BufferedReader输入流来读取URL的响应
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String result = "";
                    String line;
                    // readLine drops line breaks, so the body is joined into one string before
                    // JSON parsing.
                    while ((line = in.readLine()) != null) {
                        result += line;
                    }
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when access_token is absent, for example on an error
                    // response, and the catch turns that into an empty string.
                    String access_token = jsonObject.getString("access_token");
                    mutableLiveData.postValue(access_token);
                } catch (Exception e) {
                    mutableLiveData.postValue("");
                }
            }
        }).start();
        return mutableLiveData;
    }

    /**
     * Set by the host through setHomeAllFilesListener and null until then; onClick calls it for
     * the tvAllFiles id.
     */
    private HomeAllFilesListener homeAllFilesListener;

    public void setHomeAllFilesListener(HomeAllFilesListener homeAllFilesListener) {
        this.homeAllFilesListener = homeAllFilesListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ivRecordToWord and ivToWord open the same activity.
        switch (v.getId()) {
            case R.id.link_to_word:
                v.getContext().startActivity(new Intent(v.getContext(), UriToWordActivity.class));
                break;
            case R.id.export_out_audio:
                v.getContext().startActivity(new Intent(v.getContext(), ImportAudioActivity.class));
                break;
            case R.id.allAudio:
                v.getContext().startActivity(new Intent(v.getContext(), WordToAudioActivity.class));
                break;
            case R.id.ivRecordToWord:
                v.getContext().startActivity(new Intent(v.getContext(), RecordToWordAliActivity.class));
                break;
            case R.id.ivToWord:
                v.getContext().startActivity(new Intent(v.getContext(), RecordToWordAliActivity.class));
                break;
            case R.id.tvAllFiles:
                // Requires homeAllFilesListener to have been set before this view can be clicked.
                homeAllFilesListener.homeAllFiles();
                break;
            case R.id.ivBuy:
                // Buying requires login first; logged-in users go through VipActivity.start with
                // the host activity.
                if (!RecordApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                VipActivity.start(requireActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Backing list for the files adapter. Rename and delete clear it and refill it from the
     * database result rather than editing a single row.
     */
    private List<ItemHomeFiles> dataList = new ArrayList<>();
    private HomeFilesAdapter filesAdapter = new HomeFilesAdapter();

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when logged in, and on every resume, so coming back from another screen
        // updates the cached profile.
        if (RecordApplication.getInstance().isLogin()) {
            refreshUserInfo();
        }
    }

    private void refreshUserInfo() {
        OkHttpClient client = new OkHttpClient();

        String key = "www.speech-service.example/app/member/memberInfo";
        // sign is the MD5 digest of a fixed string, so it is the same on every call.
        String sign = MD5.getMessageDigest(key);

        FormBody formBody = new FormBody.Builder()
                .add("uid", RecordApplication.getInstance().getUserId_2())
                .add("sign", sign)
                .add("appexpId", "3")
                .add("facilityId", Utils.getUniqueID(getContext()))
                .build();
        // A GET to the user info path, carrying the stored user token in the Authorization header.
        Request request = new Request.Builder()
                .url(Constants.BASE_URL + "/app/user/getUserInfo")
                .addHeader("Authorization", UserManager.getInstance().getToken())
                .get()
                .build();

        // enqueue runs these callbacks on an OkHttp worker thread; this path only writes
        // preferences and touches no views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // An empty body ends the callback without changing the cached data.
                if (TextUtils.isEmpty(string)) return;
                Log.i("ddd", string);
                try {
                    NetResponse<UserBean> result = new Gson().fromJson(string, new TypeToken<NetResponse<UserBean>>() {
                    }.getType());
                    // Only a parsed response with statusCode 200 replaces the stored login data,
                    // written back as JSON under PREFERENCE_LOGIN_DATA. Parse errors, other codes
                    // and network failures leave the previous cache in place.
                    if (result != null && result.getStatusCode() == 200) {
                        UserBean data = result.getData();
                        PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, new Gson().toJson(result.getData()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Binds dataList to the files adapter and shows an empty layout when there are no rows. It
     * also makes ivSetting in each row a child-click target that opens the actions menu.
     */
    private void initAllFiles() {
        filesAdapter.setNewInstance(dataList);
        filesAdapter.setEmptyView(R.layout.layout_home_files_empty);
        filesAdapter.addChildClickViewIds(R.id.ivSetting);
        filesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's database id is passed to AudioShowActivity as a long extra named id.
                long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                Intent intent = new Intent();
                intent.setClass(getContext(), AudioShowActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        filesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The three menu entries map to which 0, 1 and 2: share, rename and delete.
                DialogUtil.showListDialog(getContext(), Arrays.asList("分享", "重命名", "删除"), new DialogUtil.ListDialog() {
                    @Override
                    public void listDialog(int which) {
                        switch (which) {
                            case 0:
                                // The share dialog opens after a 300 ms delay, after the list
                                // dialog has been dismissed.
                                viewBinding.rvItem.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.showShareFileDialog(getContext(), RecordApplication.getInstance().isVip(), RecordApplication.getInstance().isLogin(), ((ItemHomeFiles) adapter.getData().get(position)).getId());
                                    }
                                }, 300);
                                break;
                            case 1:
                                // Keeps the extension apart from the editable name. For the title
                                // song.mp3, dot is 4 and the dialog offers song; saving new then
                                // stores new.mp3. A title without a dot gives dot equal to its
                                // length and an empty suffix.
                                String title = dataList.get(position).getTitle();
                                int dot = title.lastIndexOf(".") < 0 ? title.length() : title.lastIndexOf(".");
                                DialogUtil.setNewName(getContext(), title.substring(0, dot), new DialogUtil.SaveNewName() {
                                    @Override
                                    public void saveNewName(String name) {
                                        long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                                        dataList.clear();
                                        // updateName renames the record and returns the whole
                                        // list, which replaces every row. Each row gets its time
                                        // formatted by TimeUtils and a fixed 1 as its fifth
                                        // argument.
                                        List<ScriptBean> list = DataHelper.Companion.updateName(getContext(), name+title.substring(dot), id);
                                        for (ScriptBean bean : list) {
                                            dataList.add(new ItemHomeFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getDuration(), bean.getTextCount(), 1, bean.getId()));
                                        }
                                        filesAdapter.setList(dataList);
                                    }
                                });
                                break;
                            case 2:
                                // Reads the id first; DataHelper.del removes that record and
                                // returns the remaining list, which rebuilds every row in the same
                                // way as rename.
                                long id = ((ItemHomeFiles) adapter.getData().get(position)).getId();
                                dataList.clear();
                                List<ScriptBean> list = DataHelper.Companion.del(getContext(), id);
                                for (ScriptBean bean : list) {
                                    dataList.add(new ItemHomeFiles(bean.getTitle(), TimeUtils.getTime(bean.getTime()), bean.getDuration(), bean.getTextCount(), 1, bean.getId()));
                                }
                                filesAdapter.setList(dataList);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Members see their VIP date in brackets and no buy button; others see a not-activated label
     * and the buy button.
     */
    private void initVIPImage(boolean vip, String vipDate) {
        if (vip) {
            viewBinding.tvTime.setText("【VIP：" + vipDate + "】");
            viewBinding.ivBuy.setVisibility(View.GONE);
        } else {
            viewBinding.tvTime.setText("未开通会员");
            viewBinding.ivBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Masks the middle four digits of an 11-character number, so 13812345678 becomes 138****5678.
     * A value starting with tel keeps its first 7 characters and everything from index 11 on. Any
     * other value comes back unchanged.
     */
    private String maskPhone(String phone) {
        if (phone.length() == 11) {
            String one = phone.substring(0, 3);
            String two = phone.substring(7);
            return one + "****" + two;
        }
        if (phone.startsWith("tel")) {
            String one = phone.substring(0, 7);
            String two = phone.substring(11);
            return one + "****" + two;
        }
        return phone;
    }

    /**
     * Implemented by the host, which decides what happens when the all-files view is clicked.
     */
    public interface HomeAllFilesListener {
        void homeAllFiles();
    }
}
