/*
 * Lets the user pick a video from the device's media store and returns it to the caller. initData
 * sizes the status-bar spacer and builds the list adapter. On API 23 and above it first makes sure
 * storage permissions are granted, and below 23 it reads at once. startReadingVideos runs
 * queryLocalVideos on its own HandlerThread; the task replaces videoList and messages uiHandler,
 * which hands the list to the adapter or shows a toast when nothing was found. Tapping a row
 * returns the video's path, length in seconds and MIME type with result code 110 and finishes.
 */
package com.veldalix.joyofo.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseActivity;
import com.veldalix.joyofo.model.LocalVideoInfo;
import com.veldalix.joyofo.ui.adapter.LocalVideoAdapterV2;
import com.veldalix.joyofo.utils.DataCleanManager;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoActivity extends BaseActivity  {

  @BindView(R.id.view) View view;

  private BaseQuickAdapter adapter;

  private Dialog dialog;

  private HandlerThread handlerThread;

  /**
   * Message code the background task sends to uiHandler when the query ends; handleMessage ignores
   * any other code.
   */
  private int readCompleteWhat=100;


  /**
   * The adapter is built on the list held here at creation, and LoadVideosTask later assigns a new
   * list to this field. That new list is then passed to addData.
   */
  List<LocalVideoInfo> videoList = new ArrayList<>();

  /**
   * Created while the activity is being constructed, so it is bound to that thread's looper and
   * handleMessage may touch the adapter. Returning false lets the Handler's own handleMessage run
   * too.
   */
  private Handler uiHandler = new Handler(new Handler.Callback() {
    @Override public boolean handleMessage(Message msg) {
      if(msg.what==readCompleteWhat){
        if(videoList.size()>0){
          adapter.addData(videoList);
          adapter.notifyDataSetChanged();
        }else{
          showToast("sorry,没有读取到视频文件!");
        }
      }
      return false;
    }
  });
  private Handler handler;


  @Override public void initLayout() {
    setContentView(R.layout.activity_select_video);
    ButterKnife.bind(this);

  }

  private boolean permissionDenied;
  /**
   * Answers request code 100 from requestStoragePermissionsThenRead. An empty result, as for a
   * cancelled request, is ignored. Reading starts only if every permission was granted; for
   * example, write granted but read denied shows the settings toast.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (grantResults.length == 0) {
      return;
    }
    switch (requestCode) {
      case 100:
        permissionDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
          if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            permissionDenied = true;
          }
        }
        if (permissionDenied) {
          showToast("您拒绝权限，如想开启，请去设置");
        } else {
          startReadingVideos();
        }
        break;
    }

  }

  @Override public void initData(Bundle savedInstanceState) {
    StatusBarUtil.setRootViewFitsSystemWindows(this,false);

//状态栏高度
    ViewGroup.LayoutParams layoutParams= view.getLayoutParams();
    // Gives the spacer view the status-bar height, so content starts below the bar now that the
    // root no longer fits system windows.
    layoutParams.height= ScreenUtils.getStatusHeight();
    view.setLayoutParams(layoutParams);

    adapter=createAdapter();
    setupDefaultRecycler(adapter,null);

    // Runtime permission requests exist only from API 23 on; older versions grant storage at
    // install, so reading can start directly.
    if (Build.VERSION.SDK_INT >= 23) {
      requestStoragePermissionsThenRead();
    } else {
      startReadingVideos();
    }

  }

  /**
   * Also assigns the adapter field, backed by videoList as it stands at this point.
   */
  private BaseQuickAdapter createAdapter(){
    adapter=new LocalVideoAdapterV2(videoList);
    return adapter;
  }

  @Override public void initViews() {

  }



  @Override public void initListeners() {
    // The adapter field stays null until initData has run, so this registration relies on initData
    // being called first.
    adapter.setOnItemClickListener(this::returnSelectedVideo);
  }

  private void returnSelectedVideo(BaseQuickAdapter adapter, View view, int position){
    // Reads from the field adapter rather than the parameter; position indexes that adapter's data
    // list.
    LocalVideoInfo localVideoInfo= (LocalVideoInfo) this.adapter.getData().get(position);
    Intent intent=new Intent();
    intent.putExtra("videoPath",localVideoInfo.getFilePath());
    intent.putExtra("length",localVideoInfo.getLength());
    intent.putExtra("type",localVideoInfo.getMimeType());
    // Callers read result code 110 and the extras videoPath, length (whole seconds) and type.
    setResult(110,intent);
    finish();
  }

  @OnClick({R.id.img_back})
  public void bindClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
    }
  }

  private void startReadingVideos() {
//read the videos on a separate handler thread instead of the UI thread
    handlerThread = new HandlerThread("ReadVideoFileTask");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());

    LoadVideosTask task = new LoadVideosTask(uiHandler);
    handler.post(task);
  }

//loads the videos from the media store on the background thread and then notifies the UI handler
  private class LoadVideosTask implements Runnable {

    private Handler replyHandler;

    public LoadVideosTask(Handler handler) {
      this.replyHandler = handler;
    }

    @Override public void run() {
      // Fills the shared field from the worker thread; the message sent next is what tells the UI
      // thread it is ready.
      videoList = queryLocalVideos();
      replyHandler.obtainMessage(readCompleteWhat).sendToTarget();
      // myLooper is the HandlerThread's looper here because the task runs on it, so this stops
      // that thread.
      Looper.myLooper().quit();
    }
  }

//查询本地视频封面和文件路径列表
  public List<LocalVideoInfo> queryLocalVideos() {
    List<LocalVideoInfo> list = new ArrayList<>();
    //从视频缩略图的uri 取路径。到下面的语句查询视频文件的信息
    final String[] videoThumbnailCoumn = { MediaStore.Video.Thumbnails.DATA,
        MediaStore.Video.Thumbnails.VIDEO_ID };
    //列数组
    final String[] videoUriCoumn = { MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE
    };
    //第一个Uri参数为uri，第二个参数指定columns，可null代表所有，
    // 第三个参数selection则是where条件，不设置为null，
    // 第四个参数为selectionArgs，第五个参数为orderBy,需直接加上asc/desc，而无需声明列。
    Cursor cursor = getContentResolver().query(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoUriCoumn, null,
        null, null);

    if (cursor == null) {
      return list;
    } else if (cursor.moveToFirst()) {
      do {
        LocalVideoInfo videoInfo = new LocalVideoInfo();
        int id = cursor.getInt(cursor
            .getColumnIndex(MediaStore.Video.Media._ID));//视频id
        Cursor thumbCursor = getContentResolver().query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, videoThumbnailCoumn,
            MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
        // A video with no thumbnail row simply keeps no thumb path.
        if (thumbCursor != null && thumbCursor.moveToFirst()) {
          //视频缩略图路径
          videoInfo.setThumbPath(thumbCursor.getString(thumbCursor
              .getColumnIndex(MediaStore.Video.Thumbnails.DATA)));
        }
        if (thumbCursor != null) {
          thumbCursor.close();
        }
        //获取视频名字
        String title = cursor.getString(cursor
            .getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
        videoInfo.setTitle(title);
        //获取视频大小
        long size = cursor.getLong(cursor
            .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        videoInfo.setSize(DataCleanManager.getMB(size));
        String path = cursor.getString(cursor
            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        videoInfo.setFilePath(path);
        //获取视频时长
        //毫秒为单位
        int time = cursor.getInt(cursor
            .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        // Integer division truncates; for example, 90500 ms becomes 90 seconds.
        videoInfo.setLength(time/1000);

        //获取视频类型
        String type=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));

        videoInfo.setMimeType(type);


        //格式化视频时长
        String time2 = DateUtils
            .generateTime(
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
        videoInfo.setTime(time2);
        list.add(videoInfo);
      } while (cursor.moveToNext());
    }
    cursor.close();
    return list;
  }


//check required permissions for Android Marshmallow
  public void requestStoragePermissionsThenRead() {
    // Requests both read and write storage if either is missing; the answer arrives in
    // onRequestPermissionsResult under code 100.
    if (ContextCompat.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this,
        Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[] {

              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE

          }, 100);
    } else {
      //start reading directly
      startReadingVideos();
    }
  }
}
