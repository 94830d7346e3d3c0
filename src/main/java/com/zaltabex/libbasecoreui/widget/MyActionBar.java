/*
 * Inflates the bar's layout into itself, then reads its styled attributes once in the constructor:
 * title text, back visibility, and an optional right text and right icon. Back finishes the
 * hosting activity. The right text and icon pass their view id to OnBaseClick callbacks that are
 * set later.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * The screens' title bar: back, title, and a right-hand text or icon, set from the layout
 * attributes. Back closes the screen.
 */
public class MyActionBar extends RelativeLayout {
    private final TextView tvRightText;
    private final ImageView ivRightIcon;

    /**
     * This is the only constructor, so the bar is created by layout inflation with attributes.
     */
    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_my_action_bar, this, true);
        ImageView ivBack = findViewById(R.id.ivActionBarBack);
        TextView tvTitle = findViewById(R.id.tvActionBarTitle);
        tvRightText = findViewById(R.id.tvActionBarRightText);
        ivRightIcon = findViewById(R.id.ivActionBarRightIcon);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyActionBar);
        tvTitle.setText(a.getString(R.styleable.MyActionBar_barTitle));
        // showBack defaults to true, so the back arrow shows unless the attribute sets it to
        // false.
        ivBack.setVisibility(a.getBoolean(R.styleable.MyActionBar_showBack, true) ? VISIBLE : GONE);
        String rightText = a.getString(R.styleable.MyActionBar_rightText);
        // The right text is made visible only when the attribute is given; otherwise it keeps the
        // visibility set in the layout.
        if (rightText != null) {
            tvRightText.setText(rightText);
            tvRightText.setVisibility(VISIBLE);
        }
        // 0 is the getResourceId fallback and means that no icon attribute was set.
        int rightIcon = a.getResourceId(R.styleable.MyActionBar_rightIcon, 0);
        if (rightIcon != 0) {
            ivRightIcon.setImageResource(rightIcon);
            ivRightIcon.setVisibility(VISIBLE);
        }
        // The TypedArray is recycled after its last read.
        a.recycle();
        ivBack.setOnClickListener(v -> {
            // Back finishes the screen only when the inflating context is itself an Activity; with
            // any other context the tap does nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void setRightTextClick(OnBaseClick<Integer> click) {
        // The callback receives the tapped view's id, which here is tvActionBarRightText.
        tvRightText.setOnClickListener(v -> click.onClick(v.getId()));
    }

    public void setRightIconClick(OnBaseClick<Integer> click) {
        ivRightIcon.setOnClickListener(v -> click.onClick(v.getId()));
    }
}
