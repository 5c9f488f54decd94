/*
 * Handles the download callbacks for one chapter file fetched for the quick-read preview. When the
 * download finishes, it parses the file's text as JSON into a CaptureBean and passes the bean's
 * content and iv to YueDuDecrypt.decrypt. It stores the result on the owning IntroFragment and
 * posts an update to the UI thread. Start and error callbacks do nothing, so the preview text
 * stays empty on failure.
 */
package com.valrovel.cn.read;

import android.widget.TextView;

import com.google.gson.Gson;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.cn.read.model.CaptureBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.YueDuDecrypt;

import java.io.File;

class CaptureDownloadListener implements DownLoadUtils.DownloadCaptureListener {
    final IntroFragment outerFragment;
    final TextView textView;

    CaptureDownloadListener(IntroFragment fragment, TextView view) {
        outerFragment = fragment;
        textView = view;
    }

    @Override
    public void onStart(int totalCount) {
    }

    @Override
    public void onError() {
        // The quick-read text stays empty.
    }

    @Override
    public void onFinish(File _1Txt, String path) {

        String s = FileUtils2.readFileText(_1Txt.getPath());
        CaptureBean captureBean = new Gson().fromJson(s, CaptureBean.class);
        outerFragment.quickReadText = YueDuDecrypt.decrypt(captureBean.getContent(), "", captureBean.getIv());
        // The field is set before posting, because UpdateTextRunnable reads quickReadText from the
        // fragment only when it runs on the UI thread.
        outerFragment.getActivity().runOnUiThread(new UpdateTextRunnable(this));
    }
}
