/*
 * First guide screen, with a growing background bar and a draggable handle. After setup, a daemon
 * Timer posts a message every 8 ms to a main-thread Handler, which resizes iv_bg through
 * ScreenUtils with a counter that rises by one per tick until 112. On the first window focus the
 * handle slides right. While dragged, onTouch keeps the handle inside its parent and resizes iv_bg
 * to follow it. On release the handle may snap to an edge chosen by customAttachDirect. The next
 * text opens the second guide screen.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity implements View.OnTouchListener {
    public static final String INTENT_KEY_NEXT = "next";
    public static final String INTENT_KEY_DRAW = "draw";
    public static final String INTENT_KEY_PAGE = "page";
    @BindView(R.id.tv_next)
    public TextView iv_next;
    @BindView(R.id.iv_drag)
    public ImageView iv_drag;
    @BindView(R.id.rl_guide)
    RelativeLayout rl_guide;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    private String next;
    private int draw;
    private final String TAG = "guide_xy";
    private int customIsTargetView;
    /**
     * Snap target on release: 1 left, 2 top, 3 right, 4 bottom, 5 nearer side, 6 nearer of top and
     * bottom; a negative value skips snapping. Nothing here assigns it, so it stays 0, which
     * matches no branch and leaves both targets at -1.
     */
    private int customAttachDirect;
    private boolean customIsDrag;
    /**
     * Reset on each ACTION_DOWN and set once a move passes 2 px. The check runs only while it is
     * false, so it stays true for the rest of that gesture. It decides only whether ACTION_UP
     * snaps; the handle follows the finger either way.
     */
    private boolean isDrug = false;
    /**
     * Parent size captured on ACTION_DOWN, used as the clamp bounds while dragging and for the
     * snap targets.
     */
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;
    /**
     * Pointer position from the previous event, so each move applies the delta since then rather
     * than since the down.
     */
    private float mLastRawX;
    private float mLastRawY;
    private boolean touchIsTargetView = true;
    private boolean isSlidIn = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void initView() {
        hideTitle();
        iv_drag.setOnTouchListener(this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void afterInitView() {
        // A daemon timer thread does not keep the process alive; the first tick comes after 500
        // ms, then one every 8 ms.
        timer = new Timer(true);
        timer.schedule(timerTask, 500, 8);
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                RouteManager.getInstance().toGuide2Activity(context);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                finish();
                break;
        }
    }

    private Timer timer;
    /**
     * Runs on the timer's background thread, so it only posts an empty message and leaves all view
     * changes to the handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {          // 重写run方法
            Message message = new Message();

            handler.sendMessage(message);       // 发送消息
        }
    };
    int width = 0;
    /**
     * The no-argument Handler is created while the activity is built on the main thread, so
     * handleMessage runs there and may touch views. Tick 112 cancels the timer, about 112 × 8 ≈
     * 900 ms after the 500 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            width++;
            ScreenUtils.setViewLayoutParams(iv_bg, ScreenUtils.dip2px(context, width));
            if (width == 112){
                timer.cancel();
            }
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first time the window gains focus, so a later focus change keeps a dragged
        // handle where it is.
        if (!hasFocus || isSlidIn) {
            return;
        }
        isSlidIn = true;
        ViewGroup parent = (ViewGroup) iv_drag.getParent();
        // The 77 is passed through dip2px before animating; the slide starts 500 ms after focus
        // and lasts 1 s.
        int x = ScreenUtils.dip2px(context, 77);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(iv_drag, "translationX", 0, x);
        translationX.setDuration(1000);
        translationX.setStartDelay(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX);
        animatorSet.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrug = false; // 首先这要判断是不是move类型的事件，然后需要判断距离。
                mLastRawX = rawX;
                mLastRawY = rawY;
                // 此处需要兼容过滤点击事件，这里没有处理
                // 需要先获取父布局的宽高间距等，由于onTouch没有返回ViewGroup，直接获取
                ViewGroup parent = (ViewGroup) (iv_drag.getParent());
                if (parent != null) {
                    int[] parentLocation = new int[2];
                    parent.getLocationInWindow(parentLocation);// 获取父布局在窗口中的位置
                    mRootMeasuredHeight = parent.getMeasuredHeight();
                    mRootMeasuredWidth = parent.getMeasuredWidth();
                    mRootTopY = parentLocation[1];
                }
                // Consuming the down event is what makes this listener receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                float distanceX = rawX - mLastRawX;
                float distanceY = rawY - mLastRawY;

                if (!isDrug) { // 如果用户不拖动，就判断两个位置的距离， 只有一个增大得循环过程。
                    // Example: a move of (1, 1) gives about 1.41, under the 2 px threshold, so it
                    // is not yet a drag; (3, 0) gives 3 and marks one.
                    double sqrt = Math.sqrt(distanceX * distanceX + +distanceY * distanceY);
                    if (sqrt < 2) {
                        isDrug = false;
                    } else {
                        isDrug = true;
                    }
                }

                // 开始拖动中
                float left = iv_drag.getX();
                float top = iv_drag.getY();
                float newX = left + distanceX;
                float newY = top + distanceY;

                // Largest allowed position: with a parent 1080 px wide and a 200 px handle, right
                // is 880, so a newX of 900 becomes 880 and -10 becomes 0.
                float right = mRootMeasuredWidth - iv_drag.getWidth();
                float bottom = mRootMeasuredHeight - iv_drag.getHeight();

                if (newX < 0) newX = 0;
                else if (newX > right) newX = right;
                if (newY < 0) newY = 0;
                else if (newY > bottom) newY = bottom;

                iv_drag.setX(newX);
                iv_drag.setY(newY);
                mLastRawX = rawX;
                mLastRawY = rawY;

                // The background size follows the handle's clamped left position plus dip2px of
                // 35, so the bar ends under the handle.
                ScreenUtils.setViewLayoutParams(iv_bg, ((int) newX + ScreenUtils.dip2px(context, 35)));
                Log.i(TAG, "left:" + iv_drag.getLeft() + "    right:" + iv_drag.getRight());
                return true;

            case MotionEvent.ACTION_UP:
                // 判断靠边
                int direct = this.customAttachDirect;
                // A tap without a drag, or a negative direction, skips snapping; break still
                // reaches return true, so the event is consumed.
                if (direct < 0 || !isDrug) { // 无靠边预设值或未拖动时不处理
                    break;
                }

                float parentMidX = mRootMeasuredWidth / 2;
                float parentMidY = mRootMeasuredHeight / 2;

                float toX = -1, toY = -1;

                if (direct == 1) { //移动到左边
                    toX = 0;
                } else if (direct == 2) { // 移动到顶部
                    toY = 0;
                } else if (direct == 3) { //移动到右边
                    toX = mRootMeasuredWidth - iv_drag.getWidth();
                    toY = -1;
                } else if (direct == 4) { //移动到底部
                    toY = mRootMeasuredWidth - iv_drag.getHeight();
                } else if (direct == 5) { //移动到两边集合
                    if (mLastRawX <= parentMidX) {
                        toX = 0;
                    } else {
                        toX = mRootMeasuredWidth - iv_drag.getWidth();
                    }
                } else if (direct == 6) { //移动到上下集合
                    if (mLastRawY <= parentMidY) {
                        toY = 0;
                    } else {
                        toY = mRootMeasuredHeight - iv_drag.getHeight();
                    }
                }
                // The snap uses a 500 ms bounce; a target of -1 marks an axis that is left alone,
                // so only non-negative targets are set before start.
                ViewPropertyAnimator viewPropertyAnimator = iv_drag.animate().setInterpolator(new BounceInterpolator()).setDuration(500);

                if (toX >= 0) { // 负值表示该方向不移动
                    viewPropertyAnimator.x(toX);
                }

                if (toY >= 0) {
                    viewPropertyAnimator.y(toY);
                }

                viewPropertyAnimator.start();
        }
        return true;
    }
}
