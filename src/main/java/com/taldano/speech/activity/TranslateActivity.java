/*
 * Translates typed text into a chosen target language through TransApi. The user can copy either
 * field or save both as a text record. LANGUAGE_CODES keeps display names in insertion order,
 * which is the order the language picker lists them. AudioTransActivity also reads this map to
 * turn a name into the service's code.
 */
package com.taldano.speech.activity;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.adapter.LanguageChooseAdapter;
import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.TranslateBean;
import com.taldano.speech.databinding.ActivityTranslateBinding;
import com.taldano.speech.databinding.DialogLanguageSelectBinding;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.translate.TransApi;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.toast_utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文本翻译
 */
public class TranslateActivity extends BaseActivity<ActivityTranslateBinding> {

    /** 语言名称 -> 百度翻译语种代码（名称与 DialogUtil 的语言列表一致） */
    public static final Map<String, String> LANGUAGE_CODES = new LinkedHashMap<>();

    static {
        // Keys are the display names the user sees and the app stores; values are the target codes
        // sent to the translation service.
        LANGUAGE_CODES.put("中文", "zh");
        LANGUAGE_CODES.put("英文", "en");
        LANGUAGE_CODES.put("日语", "jp");
        LANGUAGE_CODES.put("韩语", "kor");
        LANGUAGE_CODES.put("法语", "fra");
        LANGUAGE_CODES.put("德语", "de");
        LANGUAGE_CODES.put("俄语", "ru");
        LANGUAGE_CODES.put("西班牙语", "spa");
        LANGUAGE_CODES.put("葡萄牙", "pt");
        LANGUAGE_CODES.put("意大利语", "it");
        LANGUAGE_CODES.put("荷兰语", "nl");
        LANGUAGE_CODES.put("希腊语", "el");
        LANGUAGE_CODES.put("阿拉伯语", "ara");
        LANGUAGE_CODES.put("粤语", "yue");
    }

    /**
     * A display name; every value it takes is a key of LANGUAGE_CODES, either this default or a
     * name picked in the dialog.
     */
    private String targetLanguage = "英文";

    @Override
    protected void initView() {
        viewBinding.tvTargetLanguage.setText(targetLanguage);
        viewBinding.tvTargetLanguage.setOnClickListener(v -> showLanguageDialog());
        viewBinding.ivTranslateBut.setOnClickListener(v -> translate());
        viewBinding.copy1.setOnClickListener(v -> copy(viewBinding.tvTextContext.getText().toString()));
        viewBinding.translateCopy.setOnClickListener(v -> copy(viewBinding.tvTranslateContext.getText().toString()));
        viewBinding.translateSave.setOnClickListener(v -> save());
    }

    /**
     * A fresh list and dialog are built on each tap. Picking a row sets the target name, updates
     * the label and closes the dialog.
     */
    private void showLanguageDialog() {
        List<TranslateBean> list = new ArrayList<>();
        for (String name : LANGUAGE_CODES.keySet()) {
            list.add(new TranslateBean(name));
        }
        Dialog dialog = new Dialog(this, R.style.custom_dialog);
        DialogLanguageSelectBinding binding = DialogLanguageSelectBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        LanguageChooseAdapter adapter = new LanguageChooseAdapter(list, this);
        adapter.setListener(position -> {
            targetLanguage = list.get(position).getName();
            viewBinding.tvTargetLanguage.setText(targetLanguage);
            dialog.dismiss();
        });
        binding.rlMarketplace.setLayoutManager(new LinearLayoutManager(this));
        binding.rlMarketplace.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Empty or blank input stops here with a toast and sends no request.
     */
    private void translate() {
        String text = viewBinding.tvTextContext.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入需要翻译的内容");
            return;
        }
        loadingDialog.show();
        // The source language is auto-detected. The output field is replaced only by a non-empty
        // result, so a failed request leaves the previous translation shown.
        new TransApi(Constants.baiduTransAPPID, Constants.baiduTransSECRET).getTransResult(text, "auto", LANGUAGE_CODES.get(targetLanguage), result -> {
            loadingDialog.dismiss();
            if (TextUtils.isEmpty(result)) {
                ToastUtils.show("翻译失败，请稍后重试");
            } else {
                viewBinding.tvTranslateContext.setText(result);
            }
        });
    }

    private void copy(String content) {
        // Nothing is copied from an empty field; the user gets a toast instead.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("没有可复制内容");
            return;
        }
        Utils.copyContentToClipboard(this, content);
    }

    /**
     * Both fields must be non-empty. The translation field's current text is saved as shown, with
     * no fresh request.
     */
    private void save() {
        String text = viewBinding.tvTextContext.getText().toString().trim();
        String result = viewBinding.tvTranslateContext.getText().toString().trim();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(result)) {
            ToastUtils.show("请先翻译内容");
            return;
        }
        long time = System.currentTimeMillis();
        // Source and translation are joined by a blank line. For example, hi and 你好 give a
        // six-character content, and that length is stored as the word count.
        String content = text + "\n\n" + result;
        String account = RecordApplication.getInstance().getLoginData() == null ? Utils.getUniqueID(this) : RecordApplication.getInstance().getLoginData().getAccount();
        // fromType 7：文本翻译，文件列表中只提供分享/重命名/删除
        DataHelper.Companion.putScriptData(this, new ScriptBean(time, account, "文本翻译" + time + ".txt", content.length() + "", time + "", "", "", content, "7", 0L));
        // Unlike the voice screen, this one stays open after saving.
        ToastUtils.show(getString(R.string.save_success));
    }
}
