/*
 * Lets the user browse photo size specifications, both lists filled from DataServer. A horizontal
 * list of categories sits on top, and a vertical list of the sizes in the selected category sits
 * below. One click handler serves both lists and tells them apart by adapter class. The "type"
 * extra sets the mode. With 2, a chosen size goes back to the caller as name, px and mm extras;
 * otherwise its detail screen opens.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.testing;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeTypeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.adapter.AllTypeAdapter;
import com.elnorio.mdzhengjianzhao.ui.adapter.SizeTypeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class AllTypeActivity extends BaseActivity implements OnItemClickListener {
    /**
     * allList and mList are the lists given to the two adapters. mList is replaced whenever the
     * category changes, so a position from the size list always indexes the list on screen.
     */
    AllTypeAdapter allAdapter;
    List<PhotoSizeTypeBean> allList;
    SizeTypeAdapter mAdapter;
    List<PhotoSizeBean> mList;
    @BindView(R.id.rv_all_type)
    RecyclerView rvAllType;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Result code sent with a chosen size. PhotoTestingActivity reads the extras under the three
     * key names below.
     */
    public static final int RESULT_CODE = 1001;
    public static final String INTENT_NAME = "name";
    public static final String INTENT_PX = "px";
    public static final String INTENT_MM = "mm";

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_all_type);
    }

    @Override
    public void initView() {
        setTitle( getString(R.string.string_all_type));
    }

    @Override
    public void afterInitView() {
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAllType.setLayoutManager(manager1);
        allAdapter = new AllTypeAdapter(null);
        allList = DataServer.getInstance().getPhotoSizeTypeData();
        allAdapter.setList(allList);
        allAdapter.setOnItemClickListener(this);
        rvAllType.setAdapter(allAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvType.setLayoutManager(manager);
        // Starts with the first category's sizes, so the category list must not be empty here.
        mList = DataServer.getInstance().getPhotoSizeData(allList.get(0).getId());
        // The size adapter receives the same mode flag that the click handler checks.
        mAdapter = new SizeTypeAdapter(null,getIntent().getExtras().getInt("type"));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setList(mList);
        rvType.setAdapter(mAdapter);


    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AllTypeAdapter) {
            // Every flag is cleared before the tapped one is set, so only one category is marked.
            // setList is then called with the same list to redraw the marks.
            for (PhotoSizeTypeBean bean : allList) {
                bean.setSelect(false);
            }
            allList.get(position).setSelect(true);
            allAdapter.setList(allList);
            mList = DataServer.getInstance().getPhotoSizeData(allList.get(position).getId());
            mAdapter.setList(mList);
        } else {
            // In mode 2 the pick is returned: the activity ends and the caller receives the three
            // extras.
            if (getIntent().getExtras().getInt("type") == 2) {
                Intent intent = new Intent();
                intent.putExtra(INTENT_NAME, mList.get(position).getName());
                intent.putExtra(INTENT_PX, mList.get(position).getPx());
                intent.putExtra(INTENT_MM, mList.get(position).getMm());
                setResult(RESULT_CODE, intent);
                finish();
            }else{
                RouteManager.getInstance().toTypeDetailsActivity(this,mList.get(position));
            }

        }
    }
}
