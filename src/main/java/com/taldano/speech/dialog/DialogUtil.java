/*
 * Builds the app's modal dialogs and bottom popups as static helpers: membership reminders,
 * confirm and rename prompts, list pickers, file-share sheets, a language picker, a voice picker
 * and a translation viewer. Each call inflates a fresh Dialog, BottomPopupOption or EasyPopup,
 * wires its views and then either shows it or returns it to the caller, so no state carries over
 * between calls. Results go back through the small callback interfaces declared at the bottom;
 * click handlers invoke them before dismissing. Premium actions branch on isVip and isLogin:
 * members get the feature, logged-in non-members are sent to VipActivity, and everyone else to
 * LoginActivity.
 */
package com.taldano.speech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.translate.asr.data.Language;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.taldano.speech.R;
import com.taldano.speech.RecordApplication;
import com.taldano.speech.activity.LoginActivity;
import com.taldano.speech.activity.SettingActivity;
import com.taldano.speech.activity.VipActivity;
import com.taldano.speech.activity.WebViewActivity;
import com.taldano.speech.adapter.ContactAdapter;
import com.taldano.speech.adapter.DialogListItemAdapter;
import com.taldano.speech.adapter.HomeItemAdapter;
import com.taldano.speech.adapter.VoiceItemAdapter;
import com.taldano.speech.adapter.VoiceTypeItemAdapter;
import com.taldano.speech.base.Constants;
import com.taldano.speech.bean.Contact;
import com.taldano.speech.bean.HomeItemBean;
import com.taldano.speech.bean.ScriptBean;
import com.taldano.speech.bean.VoiceBean;
import com.taldano.speech.bean.VoiceTypeBean;
import com.taldano.speech.db.DataHelper;
import com.taldano.speech.utils.SizeUtils;
import com.taldano.speech.utils.StickyHeaderDecoration;
import com.taldano.speech.utils.Utils;
import com.taldano.speech.utils.cn.CNPinyin;
import com.taldano.speech.utils.cn.CNPinyinFactory;
import com.taldano.speech.utils.toast_utils.ToastUtils;
import com.taldano.speech.widget.BottomPopupOption;
import com.taldano.speech.widget.CharIndexView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder of static factory methods only, with no fields; every dialog or popup it builds is tied
 * to the Context passed into that call.
 */
public class DialogUtil {

    /**
     * Blocking reminder that recording is capped for non-members, with the phrase 开通会员 turned into
     * a link. The link and the go button route the same way: logged-in users open VipActivity,
     * others LoginActivity, and then the dialog closes. isLogin is unboxed when tapped, so it must
     * not be null.
     */
    public static void showTestOver(Context context, Boolean isLogin) {
        // Any exception while inflating or wiring the views is printed and swallowed, so the
        // caller gets neither a dialog nor an error.
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_test_over);
            // Neither an outside touch nor the back key closes it; only the two buttons or the
            // link can.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView tvRemindContent=dialog.findViewById(R.id.tvRemindContent);
            // Link handler for the highlighted phrase; it repeats the btnGo routing so tapping the
            // text and tapping the button end the same way.
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(isLogin){
                        context.startActivity(new Intent(context, VipActivity.class));
                    }else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    dialog.dismiss();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
            spannableStringBuilder.append("非付费会员最多只能录制2分钟" + "\n" + "开通会员可享受无限录制");
            // The text is a fixed literal, so indexOf always finds the phrase: the first line is
            // 14 characters, the newline sits at index 14, and 开通会员 spans 15 to 19 (end exclusive,
            // +4 for its four characters).
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnOpen)),
                    spannableStringBuilder.toString().indexOf("开通会员"), spannableStringBuilder.toString().indexOf("开通会员")+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same range as the colour span, so the tappable area matches the highlighted text
            // exactly.
            spannableStringBuilder.setSpan(clickableSpan , spannableStringBuilder.toString().indexOf("开通会员"), spannableStringBuilder.toString().indexOf("开通会员") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRemindContent.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan,
            // and the highlighted phrase would be inert.
            tvRemindContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Cancel only closes; no navigation and no callback.
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Same routing as the link above, then dismiss.
            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isLogin){
                        context.startActivity(new Intent(context, VipActivity.class));
                    }else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout and routing as showTestOver, but the first line states the feature needs VIP and
     * the cancel label can be replaced. A null or empty cancelText keeps the label from the
     * layout.
     */
    public static void showVipRemind(Context context, Boolean isLogin, String cancelText) {
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_test_over);
            TextView btnCancel=dialog.findViewById(R.id.btnCancel);
            // TextUtils.isEmpty treats null and "" alike, so either leaves the default cancel
            // text.
            if(!TextUtils.isEmpty(cancelText)){
                btnCancel.setText(cancelText);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView tvRemindContent=dialog.findViewById(R.id.tvRemindContent);
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(isLogin){
                        context.startActivity(new Intent(context, VipActivity.class));
                    }else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    dialog.dismiss();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
            // The first line is again 14 characters and contains 开通 but not 开通会员, so indexOf skips
            // it and the span lands on 15 to 19 in the second line.
            spannableStringBuilder.append("此功能需要开通VIP方可使用" + "\n" + "开通会员可享受无限录制");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnOpen)),
                    spannableStringBuilder.toString().indexOf("开通会员"), spannableStringBuilder.toString().indexOf("开通会员")+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan , spannableStringBuilder.toString().indexOf("开通会员"), spannableStringBuilder.toString().indexOf("开通会员") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRemindContent.setText(spannableStringBuilder);
            tvRemindContent.setMovementMethod(LinkMovementMethod.getInstance());
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isLogin){
                        context.startActivity(new Intent(context, VipActivity.class));
                    }else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Says recognition results can also be saved automatically and points to the settings screen.
     * Both the “设置” link and the go button open SettingActivity and then close the dialog.
     */
    public static void showSaveRemind(Context context) {
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_save_remind);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView tvRemindContent=dialog.findViewById(R.id.tvRemindContent);
            ClickableSpan clickableSpan=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    context.startActivity(new Intent(context, SettingActivity.class));
                    dialog.dismiss();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
            spannableStringBuilder.append("录音识别也可以自动保存哦～" + "\n" + "可以在“设置”选项中设置");
            // “设置” is four characters including the curly quotes. The first line is 13 characters
            // plus a newline at 13, and the second line starts with 可以在, so the span covers 17 to
            // 21.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnMain2)),
                    spannableStringBuilder.toString().indexOf("“设置”"), spannableStringBuilder.toString().indexOf("“设置”") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(clickableSpan , spannableStringBuilder.toString().indexOf("“设置”"), spannableStringBuilder.toString().indexOf("“设置”") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRemindContent.setText(spannableStringBuilder);
            tvRemindContent.setMovementMethod(LinkMovementMethod.getInstance());
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SettingActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exit confirmation: the go button is relabelled and runs the callback before dismissing,
     * while cancel only dismisses.
     */
    public static void showOutRemind(Context context, CustomListener customListener) {
        try {
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            dialog.setContentView(R.layout.layout_out_remind);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The layout's go button is reused with its label replaced by 退出.
            TextView btnout=dialog.findViewById(R.id.btnGo);
            btnout.setText("退出");
            dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.btnGo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss. It runs at click time, after the try block
                    // has already finished, so an exception thrown inside it is not caught here.
                    customListener.customListener();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rename prompt pre-filled with oldName and with the caret at the end. Save hands the current
     * text to saveNewName and closes. setCancelable(false) blocks both the back key and outside
     * taps, so only the two buttons close it.
     */
    public static void setNewName(Context context, String oldName, SaveNewName saveNewName) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_set_nick_name);
        dialog.setCancelable(false);
        EditText etName = dialog.findViewById(R.id.etName);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        TextView tvTitle=dialog.findViewById(R.id.tvTitle);
        // The shared name layout gets its title from a string resource here, while
        // setCustomTitleDialog sets it from an argument.
        tvTitle.setText(context.getResources().getString(R.string.rename));
        etName.setText(oldName);
        // Placing the selection at the text length puts the caret after the existing name; a null
        // oldName shows empty text and length 0.
        etName.setSelection(etName.getText().length());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check here, unlike setCustomTitleDialog, so the callback
                // receives whatever is typed, including "".
                saveNewName.saveNewName(etName.getText().toString());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Generic yes/no dialog with the caller's title. Save runs the callback and then dismisses,
     * cancel only dismisses, and the back key is disabled.
     */
    public static void showCustomDialog(Context context, String title, CustomListener customListener) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_custom_dialog);
        dialog.setCancelable(false);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        TextView tvTitle=dialog.findViewById(R.id.tvTitle);
        // The title is the only text set; the button labels come from the layout.
        tvTitle.setText(title);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customListener.customListener();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Name prompt that reuses the rename layout with a caller-supplied title and hint. The field
     * starts filled, so the hint only shows once the user clears it.
     */
    public static void setCustomTitleDialog(Context context, String title, String hint, SaveDialogName saveDialogName) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_set_nick_name);
        dialog.setCancelable(false);
        EditText etName = dialog.findViewById(R.id.etName);
        TextView tvTitle=dialog.findViewById(R.id.tvTitle);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        tvTitle.setText(title);
        // The hint shows only while the field is empty.
        etName.setHint(hint);
        // The default name is 转文字 followed by the current epoch milliseconds, so prompts opened at
        // different moments suggest different names.
        etName.setText("转文字"+System.currentTimeMillis());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open. Only non-empty text reaches
                // the callback and closes the dialog. Whitespace-only text is not empty for
                // TextUtils.isEmpty, so it passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.show("请输入名称");
                } else {
                    saveDialogName.saveDialogName(etName.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    /**
     * Bottom sheet listing strings in one column. The tapped row's index in list goes to
     * listDialog, and then the sheet closes; cancel closes without a callback.
     */
    public static void showListDialog(Context context, List<String> list, ListDialog listDialog) {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_list_dialog);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        TextView tvCancel = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        // Above four entries the list gets a fixed 300dp height and scrolls; with four or fewer it
        // keeps the layout's own height. An empty list shows no rows.
        if (list.size() > 4) {
            ViewGroup.LayoutParams params = rvItem.getLayoutParams();
            params.height = Utils.dp2px(context, 300);
            rvItem.setLayoutParams(params);
        }
        // One row per entry, so the reported position equals the index in list.
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        DialogListItemAdapter adapter = new DialogListItemAdapter(R.layout.item_list_dialog);
        rvItem.setAdapter(adapter);
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listDialog.listDialog(position);
                bottomPopupOption.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();
    }

    /**
     * Same as the single-column version, but entries are laid out in a grid of number columns.
     * number must be at least 1 or GridLayoutManager throws. The 300dp cap still depends on item
     * count, not row count: 6 items in 3 columns make only 2 rows but still get the fixed height.
     */
    public static void showListDialog(Context context, List<String> list, int number, ListDialog listDialog) {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_list_dialog);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        TextView tvCancel = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        if (list.size() > 4) {
            ViewGroup.LayoutParams params = rvItem.getLayoutParams();
            params.height = Utils.dp2px(context, 300);
            rvItem.setLayoutParams(params);
        }
        // Grid positions run row by row, so position is still the index in list.
        rvItem.setLayoutManager(new GridLayoutManager(context, number));
        DialogListItemAdapter adapter = new DialogListItemAdapter(R.layout.item_list_dialog);
        rvItem.setAdapter(adapter);
        adapter.setNewInstance(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listDialog.listDialog(position);
                bottomPopupOption.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();
    }

    /**
     * Share sheet for a stored script identified by id. It offers audio, TXT, WORD and PDF.
     * Members can export any of them; non-members can only share audio, and the other items send
     * them to VipActivity or LoginActivity. The sheet closes after any item tap.
     */
    public static void showShareFileDialog(Context context, Boolean isVip, Boolean isLogin, Long id) {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_file_share_dialog);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        TextView tvCancel = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        // Item order fixes the position mapping used below: 0 audio, 1 TXT, 2 WORD, 3 PDF.
        List<HomeItemBean> list = new ArrayList<>();
        list.add(new HomeItemBean(R.mipmap.icon_share_audio_file, "音频文件", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_txt, "TXT文本", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_word, "WORD文件", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_pdf, "PDF 文件", R.color.colorTextMain));
        // Four columns, so all four formats sit in a single row.
        rvItem.setLayoutManager(new GridLayoutManager(context, 4));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        rvItem.setAdapter(homeItemAdapter);
        homeItemAdapter.setNewInstance(list);
        homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The script is loaded again on each tap, so changes saved after the sheet opened
                // are still picked up.
                ScriptBean scriptBean = DataHelper.Companion.getScriptData(context, id);
                Intent intent = new Intent();
                // This is the same action string as Intent.ACTION_SEND.
                intent.setAction("android.intent.action.SEND");
                if (isVip) {
                    switch (position) {
                        case 0:
                            // Audio is shared only when the stored path points to an existing
                            // file; otherwise a toast says there is no audio to share.
                            if (!Utils.isExists(scriptBean.getPath())) {
                                ToastUtils.show("暂无音频可分享");
                            } else {
                                // The authority is the package name plus .fileprovider and must
                                // match the provider declared in the manifest. getUriForFile
                                // throws IllegalArgumentException if the file lies outside that
                                // provider's configured paths.
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                        new File(scriptBean.getPath())));
                                intent.setType("audio/*");
                                // createChooser shows the system picker every time, titled 分享到,
                                // instead of reusing a default app.
                                context.startActivity(Intent.createChooser(intent, "分享到"));
                            }
                            break;
                        case 1:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToText(context, scriptBean))));
                            intent.setType("text/plain");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 2:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToWord(context, scriptBean))));
                            // Each export uses its own MIME type: text/plain, application/msword
                            // or application/pdf, so receivers can filter by format.
                            intent.setType("application/msword");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 3:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToPdf(context, scriptBean))));
                            intent.setType("application/pdf");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                    }
                } else {
                    // Non-members may still share audio; any other position sends them to
                    // VipActivity if logged in, or to LoginActivity otherwise.
                    if (position == 0) {
                        if (!Utils.isExists(scriptBean.getPath())) {
                            ToastUtils.show("暂无音频可分享");
                        } else {
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(scriptBean.getPath())));
                            intent.setType("audio/*");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                        }
                    } else {
                        if (isLogin) {
                            context.startActivity(new Intent(context, VipActivity.class));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }

                    }
                }
                // Dismissed after every item tap, including the toast-only cases.
                bottomPopupOption.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();
    }

    /**
     * Variant for content not tied to a stored id. A ScriptBean is built on each tap from title,
     * path and content, with the other string fields empty and both longs 0L, and is passed to the
     * same export helpers. The mapping and membership rules match the id-based overload.
     */
    public static void showShareFileDialog(Context context, Boolean isVip, Boolean isLogin, String path, String content, String title) {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_file_share_dialog);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        TextView tvCancel = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        List<HomeItemBean> list = new ArrayList<>();
        list.add(new HomeItemBean(R.mipmap.icon_share_audio_file, "音频文件", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_txt, "TXT文本", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_word, "WORD文件", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_pdf, "PDF 文件", R.color.colorTextMain));
        rvItem.setLayoutManager(new GridLayoutManager(context, 4));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        rvItem.setAdapter(homeItemAdapter);
        homeItemAdapter.setNewInstance(list);
        homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ScriptBean scriptBean = new ScriptBean(0L,"",title, "", "", "", path, content,"",0L);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Grants the chosen receiver read access to the content URI placed in
                // EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (isVip) {
                    switch (position) {
                        case 0:
                            // Only an empty path string triggers the toast; unlike the id-based
                            // overload, this one does not check whether the file exists.
                            if (path.isEmpty()) {
                                ToastUtils.show("暂无音频可分享");
                            } else {
                                Log.i("sfskjj", "path===" + scriptBean.getPath());
                                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                        new File(scriptBean.getPath())));
                                intent.setType("audio/*");
                                context.startActivity(Intent.createChooser(intent, "分享到"));
                            }
                            break;
                        case 1:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToText(context, scriptBean))));
                            intent.setType("text/plain");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 2:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToWord(context, scriptBean))));
                            intent.setType("application/msword");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 3:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToPdf(context, scriptBean))));
                            intent.setType("application/pdf");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                    }
                } else {
                    // Same non-member rule: audio stays open and the text formats lead to
                    // VipActivity or LoginActivity.
                    if (position == 0) {
                        if (path.isEmpty()) {
                            ToastUtils.show("暂无音频可分享");
                        } else {
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(scriptBean.getPath())));
                            intent.setType("audio/*");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                        }
                    } else {
                        if (isLogin) {
                            context.startActivity(new Intent(context, VipActivity.class));
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }
                bottomPopupOption.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();
    }

    /**
     * Text-only share sheet for arbitrary content. It offers TXT, WORD and PDF at positions 0, 1
     * and 2, built from a ScriptBean with an empty path. Non-members tapping any item are sent to
     * VipActivity or LoginActivity.
     */
    public static void showShareFileDialog(Context context, Boolean isVip, Boolean isLogin, String content, String title) {
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_file_share_dialog);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        TextView tvCancel = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvCancel);
        List<HomeItemBean> list = new ArrayList<>();
        list.add(new HomeItemBean(R.mipmap.icon_share_txt, "TXT文本", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_word, "WORD文件", R.color.colorTextMain));
        list.add(new HomeItemBean(R.mipmap.icon_share_pdf, "PDF 文件", R.color.colorTextMain));
        // Four columns for three items, so the fourth cell of the row stays empty.
        rvItem.setLayoutManager(new GridLayoutManager(context, 4));
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(R.layout.item_home);
        rvItem.setAdapter(homeItemAdapter);
        homeItemAdapter.setNewInstance(list);
        homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The title becomes the exported document's title field, and content is the text
                // written into each format.
                ScriptBean scriptBean = new ScriptBean(0L,"",title, "", "", "", "", content,"",0L);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                if (isVip) {
                    switch (position) {
                        case 0:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToText(context, scriptBean))));
                            intent.setType("text/plain");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 1:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToWord(context, scriptBean))));
                            intent.setType("application/msword");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                        case 2:
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                    new File(Utils.saveWordToPdf(context, scriptBean))));
                            intent.setType("application/pdf");
                            context.startActivity(Intent.createChooser(intent, "分享到"));
                            break;
                    }
                } else {
                    // Non-members have no free option here, so every position takes this branch.
                    if (isLogin) {
                        context.startActivity(new Intent(context, VipActivity.class));
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
                bottomPopupOption.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();
    }

    /**
     * Account-deletion confirmation. The body links its agreement title to a WebViewActivity page,
     * 取消 dismisses, and 注销 runs the callback before dismissing.
     */
    public static void initCancelDialog(Context context, CustomListener customListener) {
        context.getSharedPreferences(Constants.USER_INFO, Context.MODE_PRIVATE);
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.layout_login_dialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        TextView tvExit = dialog.findViewById(R.id.tv_exit);
        TextView tvSub = dialog.findViewById(R.id.tv_sub);
        // The login layout is reused, so its title and both button labels are overwritten here.
        tvTitle.setText("账号注销");
        tvExit.setText("取消");
        tvSub.setText("注销");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page is started from the context of the view that received the tap.
                WebViewActivity.start(widget.getContext(), "注销协议", "https://api.voiceapp.example/file/app_aggre/1_6.html");
            }
        };
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("很遗憾我们无法继续为您提供服务，在您提交账户注销之前，为避免操作失误带来的损失，请认真阅读并充分理解《注销协议》。确认注销表示您自愿放弃该账户内的所有权益并同意《注销协议》。");
        // indexOf finds only the first 《注销协议》, so the second mention later in the text stays
        // plain. The +6 covers the two brackets and four characters.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBtnMain)), spannableStringBuilder.toString().indexOf("《注销协议》"), spannableStringBuilder.toString().indexOf("《注销协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.toString().indexOf("《注销协议》"), spannableStringBuilder.toString().indexOf("《注销协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);
        // Needed for the ClickableSpan to receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customListener.customListener();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a small popup anchored to view and returns it so the caller can reach its views or
     * dismiss it. Outside touches close it.
     */
    public static EasyPopup dealBaiduTrans(Context context, View view, String gravity) {
        EasyPopup easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.layout_deal_baidu_trans)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        // The third argument is 3 when gravity equals "l" and 4 for anything else, including null,
        // because the literal is the receiver of equals. Both offsets are 0.
        easyPopup.showAtAnchorView(view, 4, "l".equals(gravity) ? 3 : 4, 0, 0);
        return easyPopup;
    }

    /**
     * Bottom sheet of translation languages sorted by pinyin, with sticky letter headers and a
     * side index bar. Tapping a language passes its Contact to setBaiduTrans and closes the sheet.
     */
    public static void showBaiduTrans(Context context, SetBaiduTrans setBaiduTrans) {
        // Created empty and given to ContactAdapter before any data exists. It is filled in place
        // further down and followed by notifyDataSetChanged, so this list object must not be
        // replaced.
        List<CNPinyin<Contact>> list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_baidu_trans);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        CharIndexView ivMain = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.ivMain);
        TextView tvIndex = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvIndex);
        rvItem.setLayoutManager(layoutManager);
        ContactAdapter contactAdapter = new ContactAdapter(list);
        rvItem.setAdapter(contactAdapter);
        rvItem.addItemDecoration(new StickyHeaderDecoration(contactAdapter));
        // Each Contact is wrapped with its pinyin and then sorted; the index bar search below
        // depends on this sorted order to find the first language for each letter.
        List<CNPinyin<Contact>> contactList = CNPinyinFactory.createCNPinyinList(contactList());
        Collections.sort(contactList);
        list.addAll(contactList);
        contactAdapter.notifyDataSetChanged();
        ivMain.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char charIndex) {
                // Linear scan for the first entry whose first pinyin character matches the touched
                // letter; an offset of 0 puts it at the top. A letter with no language leaves the
                // list where it is.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == charIndex) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String charIndex) {
                // A null value ends the touch on the index bar and hides the letter overlay; any
                // other value is shown in the overlay.
                if (charIndex == null) {
                    tvIndex.setVisibility(View.INVISIBLE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(charIndex);
                }
            }
        });
        // Item taps report the Contact itself rather than a position, so the caller never has to
        // index the sorted list.
        contactAdapter.setOnItemClickListener(new ContactAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Contact contact) {
                setBaiduTrans.setBaiduTrans(contact);
                bottomPopupOption.dismiss();
            }
        });
        bottomPopupOption.showPopupWindow();
    }

    /**
     * Fixed set of 14 languages, each with a display name and a Language constant, listed
     * unsorted; showBaiduTrans sorts them by pinyin.
     */
    private static List<Contact> contactList() {
        List<Contact> list = new ArrayList<>();
        list.add(new Contact("阿拉伯语", 0, Language.Arabic));
        list.add(new Contact("德语", 0, Language.German));
        list.add(new Contact("法语", 0, Language.French));
        list.add(new Contact("韩语", 0, Language.Korean));
        list.add(new Contact("葡萄牙", 0, Language.Portuguese));
        list.add(new Contact("中文", 0, Language.Chinese));
        list.add(new Contact("日语", 0, Language.Japanese));
        list.add(new Contact("西班牙语", 0, Language.Spanish));
        list.add(new Contact("英文", 0, Language.English));
        list.add(new Contact("粤语", 0, Language.Cantonese));
        list.add(new Contact("俄语", 0, Language.Russian));
        list.add(new Contact("意大利语", 0, Language.Italian));
        list.add(new Contact("荷兰语", 0, Language.Dutch));
        list.add(new Contact("希腊语", 0, Language.Greek));
        return list;
    }

    /**
     * Builds, but does not show, a voice picker: a category row, a voice list for the chosen
     * category, and sliders for pitch and speed. The caller must show the returned popup. The
     * switch button copies both slider values onto the selected VoiceBean and passes it to
     * switchAnchor without closing the popup.
     */
    public static BottomPopupOption onSwitchAnchorDialog(Context context, SwitchAnchor switchAnchor) {
        // holder so the listeners below can replace the selected voice
        VoiceBean[] selectedVoice = {null};
        BottomPopupOption bottomPopupOption = new BottomPopupOption(context, R.layout.layout_switch_anchor);
        RecyclerView rvItem = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem);
        RecyclerView rvItem1 = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.rvItem1);
        // Speed slider; its progress is written as speed_level when switching.
        SeekBar sbSpeechSize = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.sbSpeechSize);
        SeekBar sbIntonationSize = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.sbIntonationSize);
        TextView tvDefault = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvDefault);
        TextView tvDefault0 = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.tvDefault0);
        Button butSwitch = bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.butSwitch);
        // Category ids are 0 to 4 and 7, not consecutive, so lookups go through getId() rather
        // than list position. initVoiceListData switches on these ids.
        List<VoiceTypeBean> voiceTypeBeans = new ArrayList<>();
        voiceTypeBeans.add(new VoiceTypeBean(0, "通用"));
        voiceTypeBeans.add(new VoiceTypeBean(1, "客服"));
        voiceTypeBeans.add(new VoiceTypeBean(2, "超高清"));
        voiceTypeBeans.add(new VoiceTypeBean(3, "直播"));
        voiceTypeBeans.add(new VoiceTypeBean(4, "童声"));
        voiceTypeBeans.add(new VoiceTypeBean(7, "方言"));
        VoiceTypeItemAdapter voiceTypeAdapter = new VoiceTypeItemAdapter(R.layout.item_r_voice_type);
        rvItem.setAdapter(voiceTypeAdapter);
        voiceTypeAdapter.setNewInstance(voiceTypeBeans);
        // Spacing for six spans, one per category, 15dp apart with the outer edges included.
        rvItem.addItemDecoration(new GridSpacingItemDecoration(6, SizeUtils.dp2px(15), true));

        // A single list instance is shared by the adapter and initVoiceListData, which clears and
        // refills it on every category change.
        List<VoiceBean> voiceBeans = new ArrayList<>();
        VoiceItemAdapter voiceItemAdapter = new VoiceItemAdapter(R.layout.item_r_voice);
        rvItem1.setAdapter(voiceItemAdapter);
        voiceItemAdapter.setNewInstance(voiceBeans);
        // Tapping the category at position 5 passes id 7, so the dialect voices load; the
        // highlight is keyed by id as well.
        voiceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            voiceTypeAdapter.onSelect(voiceTypeBeans.get(position).getId());
            initVoiceListData(voiceBeans, voiceTypeBeans.get(position).getId(), voiceItemAdapter);
        });
        // The item listener is given the shared list, the selectedVoice holder, both sliders and
        // the callback.
        voiceItemAdapter.setOnItemClickListener(new SwitchAnchorItemClickListener(voiceItemAdapter, voiceBeans, selectedVoice, sbIntonationSize, sbSpeechSize, switchAnchor));
        // The order matters here: the list must be filled for id 0 before index 0 is read.
        // Category 0 always yields 14 voices, so get(0) is the siqi entry.
        initVoiceListData(voiceBeans, voiceTypeBeans.get(0).getId(), voiceItemAdapter);
        selectedVoice[0]=voiceBeans.get(0);
        // Highlights that first voice so the initial selection is visible before any tap.
        voiceItemAdapter.onSelect(voiceBeans.get(0).getId());
        tvDefault.setOnClickListener(v -> {
            // Each default label resets its own slider to progress 0: tvDefault for speed,
            // tvDefault0 for pitch.
            sbSpeechSize.setProgress(0);
        });
        tvDefault0.setOnClickListener(v -> {
            sbIntonationSize.setProgress(0);
        });
        // Switching has no null check; selectedVoice[0] is set above, before this listener can
        // fire.
        butSwitch.setOnClickListener(v -> {
            // Progress is stored as a decimal string, so progress 5 becomes "5". The same
            // VoiceBean object is updated and passed on, so repeated taps update it in place.
            selectedVoice[0].setPitch_level(sbIntonationSize.getProgress()+"");
            selectedVoice[0].setSpeed_level(sbSpeechSize.getProgress()+"");
            switchAnchor.switchAnchor(selectedVoice[0]);
        });
        return bottomPopupOption;
    }

    /**
     * Rebuilds the shared voice list for one category id and refreshes the adapter. Each entry is
     * built from a lowercase key, the category id, two display strings and an image resource. An
     * id with no case, such as 5 or 6, leaves the list empty.
     */
    private static void initVoiceListData(List<VoiceBean> voiceBeans, int id, VoiceItemAdapter voiceItemAdapter) {
        // Cleared first, so switching categories never mixes voices from two ids.
        voiceBeans.clear();
        // The case labels must match the ids given to VoiceTypeBean in onSwitchAnchorDialog; an id
        // added there without a case here shows an empty list.
        switch (id) {
            case 0:
                voiceBeans.add(new VoiceBean("siqi", 0, "思琪", "温柔女声", R.mipmap.siqi));
                voiceBeans.add(new VoiceBean("sijia", 0, "思佳", "标准女声", R.mipmap.sijia));
                voiceBeans.add(new VoiceBean("yuer", 0, "悦儿", "儿童剧女声", R.mipmap.yueer));
                voiceBeans.add(new VoiceBean("ruoxi", 0, "若兮", "温柔女声", R.mipmap.ruoxi));
                voiceBeans.add(new VoiceBean("sicheng", 0, "思诚", "标准男声", R.mipmap.sicheng));
                voiceBeans.add(new VoiceBean("ninger", 0, "宁儿", "标准女声", R.mipmap.ninger));
                voiceBeans.add(new VoiceBean("xiaogang", 0, "小刚", "标准男声", R.mipmap.xiaogang));
                voiceBeans.add(new VoiceBean("ruilin", 0, "瑞琳", "标准女声", R.mipmap.ruiling));
                voiceBeans.add(new VoiceBean("aiqi", 0, "艾琪", "温柔女声", R.mipmap.aiqi));
                voiceBeans.add(new VoiceBean("aicheng", 0, "艾诚", "标准男声", R.mipmap.aicheng));
                voiceBeans.add(new VoiceBean("aijia", 0, "艾佳", "标准女声", R.mipmap.aijia));
                voiceBeans.add(new VoiceBean("mashu", 0, "马树", "儿童剧男声", R.mipmap.mashu));
                voiceBeans.add(new VoiceBean("aida", 0, "艾达", "标准男声", R.mipmap.aida));
                voiceBeans.add(new VoiceBean("xiaoyun", 0, "小云", "标准女声", R.mipmap.xiaoyun));
                break;
            case 1:
                voiceBeans.add(new VoiceBean("aixia", 1, "艾夏", "亲和女声", R.mipmap.aixia));
                voiceBeans.add(new VoiceBean("aiyue", 1, "艾悦", "温柔女声", R.mipmap.aiyue));
                voiceBeans.add(new VoiceBean("aiya", 1, "艾雅", "严厉女声", R.mipmap.aiya));
                voiceBeans.add(new VoiceBean("aijing", 1, "艾婧", "严厉女声", R.mipmap.aijing));
                voiceBeans.add(new VoiceBean("aimei", 1, "艾美", "甜美女声", R.mipmap.aimei));
                voiceBeans.add(new VoiceBean("siyue", 1, "思悦", "温柔女声", R.mipmap.siyue));
                voiceBeans.add(new VoiceBean("aina", 1, "艾娜", "浙普女声", R.mipmap.aina));
                voiceBeans.add(new VoiceBean("aishuo", 1, "艾硕", "自然男声", R.mipmap.aisuo));
                voiceBeans.add(new VoiceBean("aiyu", 1, "艾雨", "自然女声", R.mipmap.aiyu));
                voiceBeans.add(new VoiceBean("xiaomei", 1, "小美", "甜美女声", R.mipmap.xiaomei));
                voiceBeans.add(new VoiceBean("yina", 1, "伊娜", "浙普女声", R.mipmap.yina));
                voiceBeans.add(new VoiceBean("sijing", 1, "思婧", "严厉女声", R.mipmap.sijing));
                break;
            case 2:
                voiceBeans.add(new VoiceBean("zhitian", 2, "知甜", "甜美女声", R.mipmap.zhitian));
                voiceBeans.add(new VoiceBean("zhiqing", 2, "知青", "台湾话女声", R.mipmap.zhiqing));
                break;
            case 3:
                voiceBeans.add(new VoiceBean("laomei", 3, "老妹", "吆喝女声", R.mipmap.laomei));
                voiceBeans.add(new VoiceBean("laotie", 3, "老铁", "东北老铁", R.mipmap.laotie));
                voiceBeans.add(new VoiceBean("xiaoxian", 3, "小仙", "亲切女声", R.mipmap.xiaoxian));
                voiceBeans.add(new VoiceBean("guijie", 3, "柜姐", "亲切女声", R.mipmap.guijie));
                voiceBeans.add(new VoiceBean("stella", 3, "stella", "知性女声", R.mipmap.stella));
                voiceBeans.add(new VoiceBean("maoxiaomei", 3, "猫小美", "活力女声", R.mipmap.maoxiaomei));
                voiceBeans.add(new VoiceBean("qiaowei", 3, "巧薇", "卖场广播", R.mipmap.qiaowei));
                voiceBeans.add(new VoiceBean("ailun", 3, "艾伦", "悬疑解说", R.mipmap.ailun));
                voiceBeans.add(new VoiceBean("aifei", 3, "艾飞", "激昂解说", R.mipmap.aifei));
                voiceBeans.add(new VoiceBean("yaqun", 3, "亚群", "卖场广播", R.mipmap.yaqun));
                voiceBeans.add(new VoiceBean("stanley", 3, "Stanley", "沉稳男声", R.mipmap.stanley));
                voiceBeans.add(new VoiceBean("kenny", 3, "Kenny", "温暖男声", R.mipmap.kenny));
                voiceBeans.add(new VoiceBean("rosa", 3, "Rosa", "自然女声", R.mipmap.rosa));
                break;
            case 4:
                voiceBeans.add(new VoiceBean("aitong", 4, "艾彤", "治愈童声", R.mipmap.aitong));
                voiceBeans.add(new VoiceBean("sitong", 4, "思彤", "治愈童声", R.mipmap.sitong));
                voiceBeans.add(new VoiceBean("jielidou", 4, "杰力豆", "治愈童声", R.mipmap.jielidou));
                voiceBeans.add(new VoiceBean("xiaobei", 4, "小北", "萝莉女声", R.mipmap.xiaobei));
                voiceBeans.add(new VoiceBean("aiwei", 4, "艾薇", "萝莉女声", R.mipmap.aiwei));
                voiceBeans.add(new VoiceBean("aibao", 4, "艾宝", "萝莉女声", R.mipmap.aibao));
                break;
            case 7:
                voiceBeans.add(new VoiceBean("jiajia", 7, "佳佳", "粤语女声", R.mipmap.jiajia));
                voiceBeans.add(new VoiceBean("dahu", 7, "大虎", "东北话男声", R.mipmap.dahua));
                voiceBeans.add(new VoiceBean("aikan", 7, "艾侃", "天津话男声", R.mipmap.aikan));
                voiceBeans.add(new VoiceBean("taozi", 7, "桃子", "粤语女声", R.mipmap.taozi));
                voiceBeans.add(new VoiceBean("qingqing", 7, "青青", "台湾话女声", R.mipmap.qingqing));
                voiceBeans.add(new VoiceBean("cuijie", 7, "翠姐", "东北话女声", R.mipmap.cuijie));
                voiceBeans.add(new VoiceBean("xiaoze", 7, "小泽", "湖南重口音", R.mipmap.xiaoze));
                voiceBeans.add(new VoiceBean("shanshan", 7, "姗姗", "粤语女声", R.mipmap.shanshan));
                break;
        }
        // Pushes the rebuilt list to the adapter so the display reflects the new category.
        voiceItemAdapter.setList(voiceBeans);
    }

    /**
     * Shows a progress dialog for file processing and returns it so the caller can close it when
     * the work ends. The cancel button runs the callback and then dismisses. Only outside taps are
     * blocked, so the back key still closes the dialog without running the callback.
     */
    public static Dialog showDealFileDialog(Context context, CustomListener customListener) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(R.layout.layout_deal_file);
        dialog.setCanceledOnTouchOutside(false);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customListener.customListener();
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Bottom sheet that shows str with close, copy and output actions. Copy puts non-empty text on
     * the clipboard; output opens the text-only share sheet titled 翻译内容 and closes this sheet.
     * Empty or null text shows a toast for both actions.
     */
    public static void showTranslateDialog(Context context,String str){
        BottomPopupOption bottomPopupOption=new BottomPopupOption(context,R.layout.window_translate);
        TextView tvTransText=bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.translate_text);
        TextView tvCopy=bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.copy);
        TextView tvOutput=bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.output);
        ImageView ivClose=bottomPopupOption.getmPopupWindow().getContentView().findViewById(R.id.close);
        // A null str shows an empty text view; the actions below guard against it.
        tvTransText.setText(str);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPopupOption.dismiss();
            }
        });

        tvCopy.setOnClickListener(v -> {
            if(TextUtils.isEmpty(str)){
                ToastUtils.show("没有可复制内容");
            }else{
                Utils.copyContentToClipboard(context,str);
            }
        });
        tvOutput.setOnClickListener(v -> {
            if(TextUtils.isEmpty(str)){
                ToastUtils.show("没有可复制内容");
            }else{
                // Membership and login state are read from RecordApplication when tapped, not when
                // the sheet opened, so a purchase made in between takes effect.
                showShareFileDialog(context, RecordApplication.getInstance().isVip(), RecordApplication.getInstance().isLogin(), str,"翻译内容");
                bottomPopupOption.dismiss();
            }
        });

        bottomPopupOption.showPopupWindow();
    }
    /**
     * Receives the edited name from setNewName, which may be empty.
     */
    public interface SaveNewName {
        void saveNewName(String name);
    }

    /**
     * Receives the non-empty name accepted by setCustomTitleDialog.
     */
    public interface SaveDialogName {
        void saveDialogName(String name);
    }

    /**
     * No-argument confirm callback shared by the exit, custom, account-deletion and
     * file-processing dialogs.
     */
    public interface CustomListener {
        void customListener();
    }

    /**
     * Receives the zero-based index of the tapped entry in the list passed to showListDialog.
     */
    public interface ListDialog {
        void listDialog(int position);
    }

    /**
     * Receives the language picked in showBaiduTrans.
     */
    public interface SetBaiduTrans {
        void setBaiduTrans(Contact contact);
    }

    /**
     * Receives the selected voice with pitch and speed levels already set from the sliders.
     */
    public interface SwitchAnchor {
        void switchAnchor(VoiceBean voiceBean);
    }
}
