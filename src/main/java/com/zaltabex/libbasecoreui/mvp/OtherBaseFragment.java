/*
 * A base for fragments: the subclass names its layout and sets up its views in initView, which
 * runs right after the layout is inflated.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates getContentViewId() and then hands over to initView.
 */
public abstract class OtherBaseFragment extends Fragment {
    private View contentView;

    public abstract int getContentViewId();

    public abstract void initView(Bundle savedInstanceState);

    public View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getContentViewId(), container, false);
        // contentView is set first, so initView can find views through getContentView. Before
        // onCreateView runs, getContentView returns null.
        initView(savedInstanceState);
        return contentView;
    }
}
