/*
 * Collects a nickname, account and password, posts them as JSON to the registration endpoint, and
 * closes itself after a successful reply. onCreate binds the views before anything touches them,
 * builds the Handler that finishes the activity, then sets the title. A register click checks all
 * three inputs, serialises a UserRegister with the shared Gson and sends it asynchronously. The
 * callback shows the server message and, when the code is 0, posts a delayed message that the
 * Handler turns into finish. onPause and onResume report the page to the Umeng analytics agent.
 */
package com.an.qyj.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.an.qyj.MyApp;
import com.an.qyj.R;
import com.an.qyj.constants.AppURL;
import com.an.qyj.jsonObject.UserRegister;
import com.an.qyj.model.MyBaseModel;
import com.an.qyj.util.MyUtil;
import com.an.qyj.util.OkhttpUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class RegisterActivity extends AppCompatActivity {
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.et_nickname)
    EditText et_nickname;
    @InjectView(R.id.et_username)
    EditText et_username;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.activity_register)
    LinearLayout ll_main;

    private Handler mHandler;
    private Context mContext;

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because the injector looks the ids up in the inflated
        // layout.
        ButterKnife.inject(this);

        mContext = this;
        // Message 0 is the only case acted on. The register callback sends it with a 1500 ms delay
        // so the success toast is seen before the page closes; other what values are ignored.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0:
                        //注册成功1.5秒后关闭本页面
                        RegisterActivity.this.finish();
                        break;
                }
            }
        };

        initialUI();
    }

    /**
     * 功能：初始化操作
     */
    private void initialUI() {
        tv_title.setText("注册");
    }

    /**
     * 功能：点击返回按钮
     */
    @OnClick(R.id.iv_return)
    public void onReturn(View v){
        this.finish();
    }

    /**
     * 功能：点击注册按钮
     */
    @OnClick(R.id.btn_register)
    public void onRegister(View v){
        String nickname = MyUtil.getText(et_nickname);
        String username = MyUtil.getText(et_username);
        String password = MyUtil.getText(et_password);
        //如果都不为空则注册
        if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(nickname)){
            register(nickname, username, password);
        }else{
            Toast.makeText(mContext, "请将内容填写完整", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 功能：注册一个新账户
     * @param nickname 昵称
     * @param username 帐号号码
     * @param password 密码
     */
    private void register(String nickname, String username, String password) {
        // The constructor takes username, password, nickname, which differs from this method's
        // parameter order.
        UserRegister user = new UserRegister(username, password, nickname);
        String jsonString = MyApp.getGson().toJson(user);
        Map<String, String> param = MyUtil.getBaseParam();
        // The user data travels only in the JSON body; the URL carries just the base parameters.
        String url = MyUtil.jointGetURL(AppURL.REGISTER_URL, param);

        OkhttpUtil.postJsonAsyn(url, jsonString, new OkhttpUtil.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                MyBaseModel myBaseModel = MyApp.getGson().fromJson(response, MyBaseModel.class);
                // A code of 0 means success; any other code shows the server message and keeps the
                // page open for another try.
                if(myBaseModel.getCode() == 0){
                    Toast.makeText(mContext, myBaseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessageDelayed(0, 1500);
                }else{
                    Toast.makeText(mContext, myBaseModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
