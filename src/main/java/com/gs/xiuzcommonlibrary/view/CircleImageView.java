/*
 * Subclass of the hdodenhof CircleImageView that adds no behaviour, only the constructors used
 * from code and from XML.
 */
package com.gs.xiuzcommonlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round-clipped image, as module_user's CircleImageView draws it.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
