/*
 * Demo home screen with three tappable views, each ignoring a tap when QuickClickUtils reports a
 * fast click. One configures a photo selector whose result is logged as JSON. The other two call
 * VideoPlayList with fixed ids, bound to the hosting activity, and toast and log what comes back.
 * One second after the view is created, it asks the user-module provider, if there is one, to go
 * to its comment screen.
 */
package com.zaltabex.module_home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.entity.VideoInfoEntity;
import com.zaltabex.lib_data.entity.VideoResponseListEntity;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.zaltabex.lib_provider.ProviderManager;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.videoapi.VideoPlayList;

import java.util.Iterator;
import java.util.List;

public class HomePageFragment extends Fragment {
    private TextView tvGetVideoUrl;
    private TextView tvVideoListView;

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_home_page, viewGroup, false);
        rootView.findViewById(R.id.tvSelectPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                // Selector settings: all media kinds, between 1 and 9 items, no copy to private
                // storage. The listener receives the chosen entries.
                PhotoSelectorBuilder.builder(HomePageFragment.this.getActivity()).mode(PhotoConfig.Mode.ALL).isCopyToPrivate(false).maxCount(9).minCount(1).listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                    @Override
                    public void onResult(List<SelectMediaEntity> list) {
                        LogUtils.json(list);
                    }
                });
            }
        });
        this.tvVideoListView = rootView.findViewById(R.id.tvGetVideoList);
        this.tvGetVideoUrl = rootView.findViewById(R.id.tvGetVideoUrl);
        this.tvVideoListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                HomePageFragment.this.loadList();
            }
        });
        this.tvGetVideoUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (QuickClickUtils.isFastClick()) {
                    return;
                }
                HomePageFragment.this.loadVideoUrl();
            }
        });
        // The delayed task runs on the root view's message queue one second later. The provider is
        // looked up only when it runs.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null provider means no user module is present, so nothing happens.
                if (ProviderManager.getInstance().getUserModuleProvider() != null) {
                    ProviderManager.getInstance().getUserModuleProvider().goComment(HomePageFragment.this.getContext());
                }
            }
        }, 1000L);
        return rootView;
    }

    private void loadList() {
        // getActivity() serves as the LifecycleOwner. If the fragment is detached it is null, and
        // VideoPlayList then returns without calling any callback.
        VideoPlayList.getVideoList(getActivity(), "iqy_m_217742214", new BaseCallBackListener<VideoResponseListEntity>() {
            @Override
            public void onHandlerStart() {
            }

            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                ToastUtils.showShort("播单加载成功：" + videoResponseListEntity.getTotal() + "条");
                // The list from getSearch_lists is iterated directly, so it must not be null on
                // success.
                Iterator<VideoInfoEntity> it = videoResponseListEntity.getSearch_lists().iterator();
                while (it.hasNext()) {
                    // Logs each entry's pid, one line per item.
                    LogUtils.d("视频id：" + it.next().getPid());
                }
            }

            // Failures are dropped: no toast and no log.
            @Override
            public void onFailed(String error) {
            }
        });
    }

    private void loadVideoUrl() {
        // Same lifecycle binding as loadList, with a fixed vid sent as the query parameter.
        VideoPlayList.getRealVideoPath(getActivity(), "iqy_v_19rr0doy6s.mp4", new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {
            }

            @Override
            public void onSuccess(String videoPath) {
                // On success, the returned address is both toasted and written to the debug log.
                ToastUtils.showShort("播单加载成功：" + videoPath);
                LogUtils.d("视频的地址：" + videoPath);
            }

            // Errors are ignored here as well.
            @Override
            public void onFailed(String error) {
            }
        });
    }
}
