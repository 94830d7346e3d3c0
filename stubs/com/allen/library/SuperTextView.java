// Stand-in for SuperTextView (com.allen.library, not served here): a settings row showing its text
// (android:text) at the row's height and padding.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinHeight((int) (52 * density));
        setPadding(padding, 0, padding, 0);
    }
}
