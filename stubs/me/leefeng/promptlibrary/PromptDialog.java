// Stand-in for me.leefeng:promptlibrary (not served here): a loading dialog showing its text.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {
    private final Dialog dialog;
    private final TextView text;

    public PromptDialog(Activity activity) {
        dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        text = new TextView(activity);
        content.addView(new ProgressBar(activity));
        content.addView(text);
        dialog.setContentView(content);
        dialog.setCancelable(false);
    }

    public void showLoading(String message) {
        text.setText(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
