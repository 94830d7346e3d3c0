/*
 * A dialog fragment built in code whose settings travel in its arguments bundle: newInstance
 * stores them, onCreateView reads them back with defaults, and the two buttons each dismiss first
 * and then call the listener set through setOnclcikListenr.
 */
package com.gs.xiuzcommonlibrary.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gs.xiuzcommonlibrary.utils.CommonUtil;

/**
 * A confirmation: a message (by default the delete confirmation), a left and a right button, and
 * with type 1 a text to type, handed to onRight. Either button closes it.
 */
public class TipTextComfirmDialog extends DialogFragment {
    /**
     * Argument keys; keeping the values in the bundle lets the framework restore them when it
     * re-creates the fragment.
     */
    private static final String KEY_TEXT = "text";
    private static final String KEY_LEFT = "left";
    private static final String KEY_RIGHT = "right";
    private static final String KEY_TYPE = "type";
    /**
     * Not part of the arguments, so a fragment re-created by the system starts with no listener
     * and its buttons only dismiss.
     */
    private OnclcikListenr listener;

    public interface OnclcikListenr {
        void onRight(TipTextComfirmDialog deleteDialog, String path);

        void oncacel(TipTextComfirmDialog deleteDialog);
    }

    /**
     * @param leftBtn  null for 取消
     * @param rightBtn null for 确定
     * @param type     1 shows a text input, 0 only the message
     */
    public static TipTextComfirmDialog newInstance(String text, String leftBtn, String rightBtn, int type) {
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        args.putString(KEY_LEFT, leftBtn);
        args.putString(KEY_RIGHT, rightBtn);
        args.putInt(KEY_TYPE, type);
        TipTextComfirmDialog dialog = new TipTextComfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnclcikListenr(OnclcikListenr listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the defaults apply: default message, type 0, 取消 and 确定.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Back and outside taps do not close it; only the two buttons do.
        setCancelable(false);
        int padding = (int) CommonUtil.dp2px(20, getResources());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(requireContext());
        // getString with a default also falls back when the stored text is null.
        message.setText(args.getString(KEY_TEXT, "确定要删除选中的文件吗？"));
        message.setTextSize(16);
        layout.addView(message);
        // Created for every type but added only for type 1; with any other type onRight receives
        // an empty string.
        EditText input = new EditText(requireContext());
        if (args.getInt(KEY_TYPE) == 1) {
            layout.addView(input);
        }
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setPadding(0, padding, 0, 0);
        Button left = new Button(requireContext());
        left.setText(args.getString(KEY_LEFT) != null ? args.getString(KEY_LEFT) : "取消");
        Button right = new Button(requireContext());
        right.setText(args.getString(KEY_RIGHT) != null ? args.getString(KEY_RIGHT) : "确定");
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(left, half);
        buttons.addView(right, half);
        layout.addView(buttons);
        left.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.oncacel(this);
            }
        });
        right.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Surrounding spaces are removed: "  a b " arrives as "a b".
                listener.onRight(this, input.getText().toString().trim());
            }
        });
        return layout;
    }
}
