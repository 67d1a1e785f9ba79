// Stand-in for me.leefeng.promptlibrary.PromptDialog (promptlibrary 1.3.0, JCenter only), which draws its own animated
// prompts. Here plain AlertDialogs: showLoading shows a spinner with the text; showWarnAlert shows the text with the
// buttons (first on the left), and a button click calls its listener, then dismisses.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String text) {
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setPadding(pad, 0, 0, 0);
        layout.addView(tv);
        AlertDialog d = new AlertDialog.Builder(activity).setView(layout).create();
        d.setCanceledOnTouchOutside(false);
        show(d);
    }

    public void showWarnAlert(String text, PromptButton button1, PromptButton button2, boolean withAnim) {
        AlertDialog d = new AlertDialog.Builder(activity).setMessage(text)
                .setNegativeButton(button1.text, (di, which) -> button1.listener.onClick(button1))
                .setPositiveButton(button2.text, (di, which) -> button2.listener.onClick(button2))
                .create();
        show(d);
        if (button1.textColor != 0) d.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(button1.textColor);
        if (button2.textColor != 0) d.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(button2.textColor);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void show(AlertDialog d) {
        dismiss();
        dialog = d;
        d.show();
    }
}
