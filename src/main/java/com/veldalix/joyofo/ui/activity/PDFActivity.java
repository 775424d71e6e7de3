/*
 * Shows a PDF named by the "path" intent extra, downloading it first when it is not already stored
 * locally. loadOrDownload asks DownLoadeUtils for a file name derived from the URL. An existing
 * file opens at once; otherwise a loading dialog appears and the download starts. The download
 * listener posts message 1 on success or 2 on failure to the handler, which closes the dialog and
 * then either opens the downloaded file or shows a failure toast. onDestroy sets destroyed and
 * removes pending messages, so no message touches the views afterwards.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.utils.DownLoadeUtils;

import app.base.BasePresenter;

import dialog.DialogUtils;

import java.io.File;

public class PDFActivity extends BaseMvpActivity {
    String sourcePath;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private Dialog loadingDialog;
    private DownLoadeUtils downloader;
    private boolean destroyed;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; this screen does its work through DownLoadeUtils.
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusColor(R.color.white);
        sourcePath = getIntent().getStringExtra("path");
        // An empty path leaves the screen blank and creates no downloader.
        if (TextUtils.isEmpty(sourcePath)) return;
        downloader = new DownLoadeUtils(this);
        downloader.setDownloadListener(new DownLoadeUtils.DownloadListener() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFail() {
                handler.sendEmptyMessage(2);
            }
        });
        loadOrDownload();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Created during field initialisation on the main thread, so messages are handled there no
     * matter which thread the download listener calls from.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Drops any message that arrives after onDestroy has run.
            if (destroyed) return;
            switch (msg.what) {
                case 1:
                    DialogUtils.dismissDialog(loadingDialog);
                    loadPdf(downloader.getB00FilePath());
                    break;
                case 2:
                    DialogUtils.dismissDialog(loadingDialog);
                    showToast("下载失败");
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    private String getFileExtension(String url) {
        // Returns the text after the last dot, e.g. "a/b.pdf" gives "pdf". An empty url, or one
        // without a dot, gives an empty string.
        if (TextUtils.isEmpty(url)) return "";
        int dotIndex = url.lastIndexOf('.');
        if (dotIndex > -1) {
            return url.substring(dotIndex + 1);
        }
        return "";
    }

    private void loadPdf(String filePath) {
        pdfView.fromFile(new File(filePath))
                .load();
    }

    private void loadOrDownload() {
        String fileName = downloader.getFileNameByURL(sourcePath);
        boolean isExist = downloader.checkFileIsExist(fileName);
        // An existing file opens from the path that downloader.getB00FilePath() returns, the same
        // path the success message uses.
        if (isExist) {
            loadPdf(downloader.getB00FilePath());
        } else {
            // The dialog is created once and reused if this method runs again.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(this, "下载中");
            }
            DialogUtils.showDialog(loadingDialog);
            downloader.downLoad(sourcePath);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
