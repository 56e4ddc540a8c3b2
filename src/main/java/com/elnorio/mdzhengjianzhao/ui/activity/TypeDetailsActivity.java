/*
 * Shows the details of one photo size that arrives as a Serializable "bean" extra. initView reads
 * the bean and writes its pixel and millimetre dimensions into four labels. afterInitView hides
 * the tip or the photo row depending on words in the size name, then fills a horizontal list with
 * backgrounds from DataServer for that name. The camera button opens the camera with the same bean
 * and closes this screen.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.adapter.TypeDetailsBackgroundAdapter;
import com.elnorio.mdzhengjianzhao.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class TypeDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_px_width)
    TextView tvPXWidth;
    @BindView(R.id.tv_px_height)
    TextView tvPXHeight;
    @BindView(R.id.tv_mm_width)
    TextView tvMMWidth;
    @BindView(R.id.tv_mm_height)
    TextView tvMMHeight;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_type_details)
    RecyclerView rvPhotoBg;
    TypeDetailsBackgroundAdapter mBackgroundAdapter;
    List<PhotoBackground> mBackgroundList;
    /**
     * Set in initView and dereferenced by every later step. A launching intent without extras or
     * without "bean" makes initView fail with a NullPointerException.
     */
    private PhotoSizeBean bean;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_type_details);
        // A transparent status bar with dark icons lets the content, including its own back
        // button, draw under the status bar.
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        // Must come before reSetSizeView, which reads the bean's px and mm strings.
        bean = (PhotoSizeBean) getIntent().getExtras().getSerializable("bean");
        hideTitle();
        reSetSizeView();
    }

    @Override
    public void afterInitView() {
        // indexOf != -1 is a substring test. The two checks are independent, so a name containing
        // both words hides both the tip and the photo row.
        if (bean.getName().indexOf("寸") != -1 ){
            tvTip.setVisibility(View.GONE);
        }
        if ( bean.getName().indexOf("结婚") != -1){
            rlPhoto.setVisibility(View.GONE);
        }
        tvName.setText(bean.getName());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotoBg.setLayoutManager(manager);
        // The adapter starts with no data and receives the list through setList before it is
        // attached to the RecyclerView.
        mBackgroundAdapter = new TypeDetailsBackgroundAdapter(null);
        mBackgroundList = DataServer.getInstance().getPhotoBackground(bean.getName(), true);
        mBackgroundAdapter.setList(mBackgroundList);
        rvPhotoBg.setAdapter(mBackgroundAdapter);
    }

    @OnClick({R.id.iv_type_details_back, R.id.tv_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_type_details_back:
                finish();
                break;
            case R.id.tv_camera:
                // Finishing after starting the camera means that going back from the camera skips
                // this screen.
                RouteManager.getInstance().toCameraActivity(context, bean, 1);
                finish();
                break;
        }
    }

    /**
     * Both dimension strings are parsed with the same helper, using unit "px" for getPx() and "mm"
     * for getMm(). The parsed integers are shown with their unit appended.
     */
    private void reSetSizeView() {

        // 1 selects the width, 2 the height
        int width = StringUtils.getPX_MM_width_and_height(1, "px", bean.getPx());
        int height = StringUtils.getPX_MM_width_and_height(2, "px", bean.getPx());
        tvPXWidth.setText(width + "px");
        tvPXHeight.setText(height + "px");

        // The millimetre pair follows the same width/height selectors as the pixel pair.
        int mm_width = StringUtils.getPX_MM_width_and_height(1, "mm", bean.getMm());
        int mm_height = StringUtils.getPX_MM_width_and_height(2, "mm", bean.getMm());
        tvMMWidth.setText(mm_width + "mm");
        tvMMHeight.setText(mm_height + "mm");
    }
}
