/*
 * Builds PermissionX's rationale dialog entirely in code: a vertical layout with the message, a
 * label per permission, and a row of two equal buttons. The three overrides hand PermissionX these
 * buttons and the same permission list the constructor was given.
 */
package com.gs.xiuzcommonlibrary.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gs.xiuzcommonlibrary.utils.CommonUtil;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

/**
 * PermissionX's rationale dialog: the message, then one line per permission still to grant, with
 * 取消 and 确定; PermissionX handles both buttons.
 */
public class PermissionDialog extends RationaleDialog {
    private final List<String> permissions;
    private final Button positiveButton;
    private final Button negativeButton;

    public PermissionDialog(Context context, String message, List<String> permissions) {
        super(context);
        this.permissions = permissions;
        // 20 dp, converted to pixels, pads the whole layout; half of it separates the permission
        // lines.
        int padding = (int) CommonUtil.dp2px(20, context.getResources());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(16);
        layout.addView(messageView);
        for (String permission : permissions) {
            TextView item = new TextView(context);
            // Labels come from label, in the order of the list.
            item.setText(label(context, permission));
            item.setPadding(0, padding / 2, 0, 0);
            layout.addView(item);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding, 0, 0);
        negativeButton = new Button(context);
        negativeButton.setText("取消");
        positiveButton = new Button(context);
        positiveButton.setText("确定");
        // Zero width with weight 1 splits the row evenly; the one params object serves both
        // buttons.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(negativeButton, half);
        buttons.addView(positiveButton, half);
        layout.addView(buttons);
        setContentView(layout);
    }

    /** The system's name of the permission, or the permission itself when the system has none. */
    private static CharSequence label(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPermissionInfo(permission, 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown permission name, such as a custom one not declared on the device, makes
            // getPermissionInfo throw, and the raw string is shown.
            return permission;
        }
    }

    @Override
    public View getPositiveButton() {
        // The views PermissionX receives are the same buttons placed in the layout, so its
        // listeners act on what the user sees.
        return positiveButton;
    }

    @Override
    public View getNegativeButton() {
        return negativeButton;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        // The list passed to the constructor, not a copy.
        return permissions;
    }
}
