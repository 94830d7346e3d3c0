/*
 * Builds a dialog that back and outside taps cannot close, whose message is the formatted privacy
 * text with two tappable phrases. The setters only store labels, names, the jump mode and the
 * listener, and build() reads them all at once, so every setter must run before build(). Each
 * phrase either calls the listener or opens PrivacyWebActivity with a protocol type, chosen by
 * customJump. Confirming writes true under the privacyDialogIsShow key in the default MMKV and
 * then calls the listener's confirm().
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.tencent.mmkv.MMKV;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;

/**
 * The privacy dialog shown before first use: the app's and company's names replaced into the
 * agreement text, whose agreement and privacy words open those pages. Agreeing is remembered, so
 * the dialog shows once.
 */
public class PrivacyDialogBuilder {
    /**
     * Used for the strings, as the dialog's context and as the starting point for
     * PrivacyWebActivity.
     */
    private final Activity activity;
    private String cancelName;
    private String confirmName;
    private String dialogTitle;
    private String companyName;
    private String appName;
    /**
     * When true, taps on the two phrases go to the listener instead of opening PrivacyWebActivity;
     * it is false unless set.
     */
    private boolean customJump;
    /**
     * Both buttons call it whatever customJump is, so it must be set before the dialog is shown.
     */
    private PrivacyDialogConfig.PrivacyDialogListener listener;

    private PrivacyDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PrivacyDialogBuilder create(Activity activity) {
        return new PrivacyDialogBuilder(activity);
    }

    public PrivacyDialogBuilder setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public PrivacyDialogBuilder setConfirmName(String confirmName) {
        this.confirmName = confirmName;
        return this;
    }

    public PrivacyDialogBuilder setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public PrivacyDialogBuilder setReplayCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public PrivacyDialogBuilder setReplayAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public PrivacyDialogBuilder setCustomJump(boolean customJump) {
        this.customJump = customJump;
        return this;
    }

    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog build() {
        // appName and companyName fill the format arguments of privacy_dialog_content in that
        // order.
        String content = activity.getString(R.string.privacy_dialog_content, appName, companyName);
        SpannableString text = new SpannableString(content);
        link(text, activity.getString(R.string.privacy_agreement), () -> {
            if (customJump) {
                listener.clickAgreementText();
            } else {
                PrivacyWebActivity.start(activity, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
            }
        });
        link(text, activity.getString(R.string.privacy_policy), () -> {
            if (customJump) {
                listener.clickPrivacyText();
            } else {
                PrivacyWebActivity.start(activity, PrivacyConstantsUtils.ProtocolType.PRIVACY);
            }
        });
        // With setCancelable(false), back and outside taps do not cancel the dialog, so it ends
        // through one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(dialogTitle)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton(cancelName, (d, which) -> listener.cancel())
                .setPositiveButton(confirmName, (d, which) -> {
                    // The flag is written before confirm() runs, so code started from that
                    // callback already finds it set.
                    MMKV.defaultMMKV().encode(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
                    listener.confirm();
                })
                .create();
        // The message TextView is looked up once the dialog is showing, and the clickable spans
        // react to taps only after LinkMovementMethod is attached.
        dialog.setOnShowListener(d -> ((TextView) dialog.findViewById(android.R.id.message))
                .setMovementMethod(LinkMovementMethod.getInstance()));
        return dialog;
    }

    /**
     * Only the first occurrence of word is linked: if it is found at index 12 with length 6, the
     * span covers 12 to 18, end excluded. The word must appear in text, because indexOf returns -1
     * when it does not, and setSpan then gets a negative start.
     */
    private static void link(SpannableString text, String word, Runnable onClick) {
        int start = text.toString().indexOf(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
