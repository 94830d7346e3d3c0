package com.zaltabex.libbasecoreui.utils;

/**
 * Holds only the listener interface that PrivacyDialogBuilder calls.
 */
public class PrivacyDialogConfig {
    /**
     * Answers of the privacy dialog. The click callbacks run only with a custom jump.
     */
    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        void clickAgreementText();

        void clickPrivacyText();
    }
}
