/*
 * Shows the saved photo records in a vertical list, or an empty-state layout when there are none.
 * From a record the user can delete it through a dialog or export its images to the gallery. The
 * adapter's save callback starts one thread per image path; each thread scans its file and posts a
 * message to the main-thread handler, which shows a toast. The camera button opens the camera
 * screen with the first photo size and type 1.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListener;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.adapter.SaveAdapter;
import com.elnorio.mdzhengjianzhao.ui.dialog.DeleteDialog;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;

import java.io.File;
import java.util.List;

/**
 * 照片记录
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.rv_record)
    public RecyclerView rvRecord;
    public SaveAdapter mAdapter;
    public List<SaveListBean> mList;

    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there. Message
     * contents are ignored and each message gives one success toast, so saving three paths shows
     * three toasts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ToastUtils.showShort("图片保存成功");
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_record);
    }

    @Override
    public void initView() {
        setTitle("电子照记录");
    }

    @Override
    public void afterInitView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecord.setLayoutManager(mLayoutManager);
        mList = DataServer.getInstance().getAllSaveList(context);
        mAdapter = new SaveAdapter(null);
        mAdapter.setList(mList);
        rvRecord.setAdapter(mAdapter);
        mAdapter.setOnClickLister(new SaveListener() {
            @Override
            public void delete(SaveListBean bean) {
                new DeleteDialog(RecordActivity.this, bean).show();
            }

            @Override
            public void save(List<String> pathList) {
                showLoading();
                for (int i = 0; i < pathList.size(); i++) {
                    int finalI = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Appending the index to the timestamp keeps names distinct within one
                            // batch when threads read the same millisecond, e.g. timestamp 1000
                            // with index 0 and 1 gives 10000 and 10001.
                            BitmapUtils.scanFile(context, new File(pathList.get(finalI)), System.currentTimeMillis() + "" + finalI);
                            handler.sendMessage(new Message());
                        }
                    }).start();
                }
                // Runs right after the threads are started, so the loading indicator is gone
                // before the scans complete.
                dismissLoading();
            }
        });

        // Exactly one of the two views is made visible, depending on whether any saved record was
        // loaded above.
        if (mList.size() == 0) {
            llRecord.setVisibility(View.VISIBLE);
        } else {
            rvRecord.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_camera})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_camera) {
            // Uses the first entry of the photo size data, so that list must hold at least one
            // item.
            RouteManager.getInstance().toCameraActivity(context, DataServer.getInstance().getPhotoSizeData().get(0), 1);
        }
    }


}
