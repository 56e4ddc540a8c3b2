/*
 * Sends a photo, already encoded as a string, to a remote body-segmentation endpoint as form
 * parameters. On a usable reply it writes the returned foreground image to a file path and opens
 * the picture-adjustment screen with that path. The activity entry point passes on the shot
 * orientation and the activity's type, and reopens the camera preview on failure; the fragment
 * entry point uses fixed values. Both go through RequestManager's form-post overloads with the
 * loading indicator shown. Any exception inside the success callback is sent down the same failure
 * path as a transport error.
 */
package com.elnorio.mdzhengjianzhao.mananer;

import android.util.Log;
import android.widget.Toast;

import com.elnorio.mdzhengjianzhao.base.BaseFragment;
import com.elnorio.mdzhengjianzhao.bean.IRequest2Listener;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.bean.params.AnalysisParams;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.utils.PublicFuc;
import com.otaliastudios.cameraview.CameraView;

import org.json.JSONObject;

public class CameraManager {
    /**
     * Created lazily by the first getInstance call and shared after that; the class keeps no other
     * state.
     */
    private static CameraManager singleton;

    public static CameraManager getInstance() {
        if (singleton == null) {
            singleton = new CameraManager();
        }
        return singleton;
    }

    /**
     * imageData becomes the form map through AnalysisParams. path is both where the foreground
     * image is written and what the adjustment screen receives, so the two steps must agree on it.
     */
    public void commonDiscern(CameraActivity context, RequestManager mRequestManager, String path, PhotoSizeBean bean, String imageData, boolean isHorizontalShot, CameraView mCameraView) {
        // The trailing true makes RequestManager show the activity's loading indicator and dismiss
        // it when the reply or error arrives.
        mRequestManager.doPost(context, "https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg", new AnalysisParams(imageData).toMap(), new IRequest2Listener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                Log.e("startRequwet", jsonStr);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws if "foreground" is absent. The catch then reports it as a
                    // failed request, and no screen opens.
                    String imageStr = jsonObject.getString("foreground");
                    // The file is written before navigation so that the next screen can read the
                    // image at path.
                    PublicFuc.stringToBitmap(imageStr, path);
                    // context.type is read when the reply arrives, not when commonDiscern was
                    // called.
                    RouteManager.getInstance().toPictureAdjustmentActivity(context, bean, path, isHorizontalShot, context.type);
                } catch (Exception e) {
                    e.printStackTrace();
                    onRequestFailed();
                }
            }

            @Override
            public void onRequestFailed() {
                Toast.makeText(context, "图片解析错误，换张图片试试吧", Toast.LENGTH_SHORT).show();
                // Reopening the preview lets the user take another photo after any failure,
                // whether a transport error or an unusable reply.
                mCameraView.open();
            }
        },true);
    }

    /**
     * Fragment variant. It always opens the adjustment screen with horizontal false and type 1. On
     * failure, or a reply it cannot use, it only shows the toast.
     */
    public void commonDiscernFragment(BaseFragment mBaseFragment, RequestManager mRequestManager, String path, PhotoSizeBean photoSizeBean, String ingData) {
        mRequestManager.doPost(mBaseFragment, "https://aip.baidubce.com/rest/2.0/image-classify/v1/body_seg", new AnalysisParams(ingData).toMap(), new IRequest2Listener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                Log.e("startRequwet", jsonStr);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String imageStr = jsonObject.getString("foreground");
                    PublicFuc.stringToBitmap(imageStr, path);
                    // The fragment is also the request tag, and its host activity is looked up
                    // only when the reply arrives.
                    RouteManager.getInstance().toPictureAdjustmentActivity(mBaseFragment.getActivity(), photoSizeBean, path, false, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    onRequestFailed();
                }
            }

            @Override
            public void onRequestFailed() {
                Toast.makeText(mBaseFragment.getActivity(), "图片解析错误，换张图片试试吧", Toast.LENGTH_SHORT).show();
            }
        },true);
    }
}
