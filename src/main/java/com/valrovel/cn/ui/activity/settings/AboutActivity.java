/*
 * Shows the about screen. On setup it fills the version line from stored preferences, underlines
 * the two agreement links and makes them open web pages, then asks the presenter for the about
 * data under request code 87001. The reply comes back through onRequestDataSuccess, matched by
 * that same code. There the logo is loaded into the image view and each contact line is filled
 * with a prefixed value, or hidden when that value is empty. Other screens start it through the
 * static open helper.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.AboutUsBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.ui.H5Activity;
import com.valrovel.myokhttp.HttpResponse;

/**
 * @description: 关于我们
 **/
public class AboutActivity extends BaseTitleActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_fw)
    TextView tvFw;
    @BindView(R.id.tv_ys)
    TextView tvYs;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Created in initBodyView with this activity as its callback owner, so its replies arrive in
     * onRequestDataSuccess below.
     */
    private MyPresenter presenter;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);

        // Read with an empty default, so when no version has been stored the line shows only the
        // label prefix.
        tvVersion.setText("版本号：" + SpUtils.getString2(AppConstants.VERSION_KEY, ""));

        // The code 87001 is what onRequestDataSuccess switches on, so the two must stay equal or
        // the reply is ignored.
        presenter.aboutUs(AboutUsBean.class, 87001);
        // setFlags replaces the paint's whole flag set with the underline flag alone, rather than
        // adding it to the existing flags.
        tvFw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYs.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bindClickListeners();

    }

    /**
     * Each URL is read from preferences at tap time, not at setup, so a value stored after the
     * screen opened is still used. The hard-coded address is used only when no value has been
     * stored.
     */
    private void bindClickListeners() {
        tvFw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                H5Activity.open(AboutActivity.this, SpUtils.getString2(AppConstants.USER_AGREEMENT_URL_KEY, "https://novel-app.example/agreement/user/android.html"));
            }
        });
        tvYs.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                H5Activity.open(AboutActivity.this, SpUtils.getString2(AppConstants.PRIVACY_AGREEMENT_URL_KEY, "https://novel-app.example/agreement/privacy/android.html"));
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int reqCode, HttpResponse response) throws Exception {
        // The base class gets the response first; this screen then handles only the codes it
        // issued.
        super.onRequestDataSuccess(reqCode, response);
        switch (reqCode) {
            case 87001:
                // A failed response changes nothing, so the views keep whatever the layout gave
                // them.
                if (response.success) {
                    AboutUsBean bean = (AboutUsBean) response.result;

                    // Glide is tied to this activity, so the image load is bound to its lifecycle.
                    Glide.with(this)
                            .load(bean.getData().getAboutUsLogo())
                            .into(ivLogo);

                    tvCompany.setText(bean.getData().getAboutUsCompany());

                    // TextUtils.isEmpty treats null and "" alike. For example, a null or empty QQ
                    // value sets tvQq to GONE instead of showing the bare prefix, and the WeChat
                    // and phone lines follow the same rule.
                    if (!TextUtils.isEmpty(bean.getData().getAboutUsQQ())) {
                        tvQq.setText("客服QQ:" + bean.getData().getAboutUsQQ());
                    } else {
                        tvQq.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getData().getAboutUsWechat())) {
                        tvWx.setText("客服微信:" + bean.getData().getAboutUsWechat());
                    } else {
                        tvWx.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getData().getAboutUsEmail())) {
                        tvEmail.setText("客服邮箱:" + bean.getData().getAboutUsEmail());
                    } else {
                        tvEmail.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getData().getAboutUsEmail())) {
                        tvEmail.setText("客服邮箱:" + bean.getData().getAboutUsEmail());
                    } else {
                        tvEmail.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getData().getAboutUsTel())) {
                        tvTel.setText("客服电话:" + bean.getData().getAboutUsTel());
                    } else {
                        tvTel.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    /**
     * Supplies the body layout that the base title activity inflates and binds.
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_about_us;
    }

    /**
     * Text the base class shows in the title bar.
     */
    @Override
    protected String getTitleName() {
        return "关于我们";
    }

}
