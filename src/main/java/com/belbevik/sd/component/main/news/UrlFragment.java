/*
 * Displays a web page in MyWebView at the URL passed under the route key param and lets the page
 * pick files. initView injects the URL. loadInitData loads it and registers a listener that saves
 * the page's upload callback and opens a system chooser. onActivityResult returns the chosen file
 * to the saved callback and clears it. Loading stops whenever the fragment is hidden or paused.
 */
package com.belbevik.sd.component.main.news;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.js.MyWebView;
import com.belbevik.sd.R;
import com.tencent.smtt.sdk.ValueCallback;

@Route(path = "/main/openurl")
public class UrlFragment extends BaseFragment {

    @BindView(R.id.webView)
    MyWebView myWebView;

    /**
     * Pending page callbacks for single and multiple file selection; each is set when a chooser
     * opens and cleared once a result or cancel is delivered.
     */
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;
    private final static int CHOOSE_IMAGE = 100;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_url;
    }

    @Autowired(name = "param")
    String params;

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void loadInitData() {
        super.loadInitData();


        // params is only set by the inject call in initView, so that must run before this method.
        myWebView.loadWithUrl(params);
        myWebView.setOnFileChooseListener(new MyWebView.OnFileChooseListener() {
            @Override
            public void onChooseFile(ValueCallback<Uri> uploadFile) {
                UrlFragment.this.uploadFile = uploadFile;
                // Both chooser paths accept any openable file type and use the same request code,
                // so onActivityResult cannot tell them apart by code.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
                startActivityForResult(chooserIntent, CHOOSE_IMAGE);
            }

            @Override
            public void onChooseFiles(ValueCallback<Uri[]> uploadFile) {
                UrlFragment.this.uploadFiles = uploadFile;

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
                startActivityForResult(chooserIntent, CHOOSE_IMAGE);
            }
        });
    }


    // 文件选择结果回传给网页
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result code other than OK or CANCELED leaves both callbacks pending.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_IMAGE) {

                // On API 21 and later the array callback gets a one-element array, whose element
                // is null if no intent came back; earlier levels pass the single Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    if (uploadFiles != null) {
                        Uri result = null;
                        if (intent != null) {
                            result = intent.getData();
                        }
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    }
                }else {
                    if (uploadFile != null) {
                        Uri result = null;
                        if (intent != null) {
                            result = intent.getData();
                        }
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    }

                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling answers each pending callback with null and clears it, so the page is
            // told no file was chosen and the next chooser starts fresh.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }

            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            myWebView.getWebView().stopLoading();
        }
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onPause() {
        super.onPause();
        myWebView.getWebView().stopLoading();
    }
}
