/*
 * Starts a reply or post image upload as soon as it is constructed. upload checks that the file
 * exists, puts it in RequestParams under the key file and posts it asynchronously through
 * HttpHelper. ReplyResponseHandler gets this object as its owner: it reads context and isReply and
 * creates and cancels progressDialog on it.
 */
package cn.evmerix.bsw.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import cn.evmerix.bsw.net.HttpHelper;

public class ReplyImageUploader {

    private String filePath;

    /**
     * Boxed from the constructor's boolean, so it is never null. ReplyResponseHandler reads it to
     * choose the broadcast action.
     */
    Boolean isReply;
    Context context;
    Map extraFields = new HashMap();
    ProgressDialog progressDialog;

    public ReplyImageUploader(String fPath, Context appContext,boolean reply){
        context = appContext;
        filePath = fPath;
        isReply = reply;
        // upload runs last, after every field is set, because the response handler reads them.
        upload();
    }
    private void upload(){
        String url = "http://forum.example/source/plugin/mobile/bbs/uploadImage.php";
        File file = new File(filePath);
        // For a missing file the method shows a toast and returns, so no request is sent and no
        // dialog appears.
        if(!file.exists()){
            ToastUtil.showToast("无法加载该图片",context);
            return;
        }
        RequestParams params = new RequestParams();
        try {
            // A file that can't be opened gets the same toast as a missing one, with no request sent.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            Log.v("BswImageUpload",e.toString());
            e.printStackTrace();
            ToastUtil.showToast("无法加载该图片",context);
            return;
        }
        HttpHelper.post(url, params, new ReplyResponseHandler(this));
    }
}
