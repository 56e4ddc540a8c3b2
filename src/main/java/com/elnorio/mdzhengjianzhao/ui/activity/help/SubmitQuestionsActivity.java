/*
 * Collects one free-text feedback message for the category named in the launching intent and posts
 * it to the server. The title extra both labels the screen and, through DataServer.getTypes(),
 * chooses the category value sent with the message. A text watcher keeps a live character counter.
 * The submit handler checks for 4 to 300 characters before sending.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.help;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.params.FeedBackParams;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.flyco.roundview.RoundTextView;

public class SubmitQuestionsActivity extends BaseActivity {

    @BindView(R.id.ed_content)
    EditText mEdContent;
    @BindView(R.id.tv_content_len)
    TextView mTvContentLen;
    @BindView(R.id.tv_submit)
    RoundTextView mTvSubmit;
    /**
     * Set in initView from the "title" extra and read again at submit time as the lookup key for
     * the category.
     */
    private String mTitle;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_submit_questions);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras that include a "title" string.
        mTitle = this.getIntent().getExtras().getString("title");
        setTitle(mTitle);

    }

    @Override
    public void afterInitView() {
        mEdContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence holds the whole current text, so the counter covers everything
                // typed. For example, 305 characters shows "305/300" in the warning colour, while
                // exactly 300 keeps the normal colour.
                if (charSequence.length() > 300) {
                    mTvContentLen.setTextColor(Color.parseColor("#DE254E"));
                } else {
                    mTvContentLen.setTextColor(Color.parseColor("#AEAFB4"));
                }
                mTvContentLen.setText(charSequence.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String content = mEdContent.getText().toString();
        // The checks run empty, then too short, then too long, so each case gets its own message.
        // Lengths count UTF-16 units: "abc" (3) is rejected and "abcd" (4) is accepted.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() < 4) {
            Toast.makeText(this, "至少输入4个字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() > 300) {
            Toast.makeText(this, "最多输入300个字符", Toast.LENGTH_SHORT).show();
            return;
        }


        // The body carries the text and the category value mapped from mTitle. Only
        // onRequestSuccess closes the screen. An expired session does nothing here, so the form
        // and its text stay on screen.
        mRequestManager.doPost(this, "https://api.example/standard/common/addFeedback", new FeedBackParams(this, content, DataServer.getTypes().get(mTitle)).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String result) {
                Toast.makeText(context, "感谢您的反馈～", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onRequestExpired() {

            }
        }, true);
    }
}
